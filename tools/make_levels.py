#!/usr/bin/env python3
"""Writes src/main/assets/levels/{intro,gravity}.gzip (gzip data; not ".gz", which aapt unpacks and renames): 10,000 lines of 228 characters plus '\n'.

Each line: the one-, two- and three-star scores as "%05d " (18 characters), then the board spec
read by bubblepop.view.GameState: "<sideGravity> <refill> 10 10 " and 100 colours (row 0 = bottom
first, column 0 first), each followed by a space. The three-star score is what a greedy play
(always the largest group, the first found on ties) reaches on that board under the model's
rules (BubbleBoardThread.makeMove + GameState.collapse); two and one stars are 80 % and 60 % of it,
all rounded down to tens. To keep the assets small, level i's board is rows j..j+9 of row stream
i % 10 (j = i // 10): level i + 10 is level i moved down one row with a new top row, so gzip
finds most of each line ten lines back.
Usage: python3 tools/make_levels.py  (deterministic; run from the project root)
"""
import gzip
import random

N, SIZE = 10000, 10


def group_at(b, r, c):
    col = b[r][c]
    if col <= 0:
        return []
    seen, group = {(r, c)}, [(r, c)]
    for (y, x) in group:
        for (ny, nx) in ((y + 1, x), (y - 1, x), (y, x + 1), (y, x - 1)):
            if 0 <= ny < SIZE and 0 <= nx < SIZE and (ny, nx) not in seen and b[ny][nx] == col:
                seen.add((ny, nx))
                group.append((ny, nx))
    return group


def find_groups(b):
    seen, groups = set(), []
    for y in range(SIZE):
        for x in range(SIZE):
            if (y, x) in seen or b[y][x] <= 0:
                continue
            g = group_at(b, y, x)
            seen.update(g)
            if len(g) >= 2:
                groups.append(g)
    return groups


def make_move(b, group, side_gravity):
    for (y, x) in group:
        b[y][x] = 0
    for x in range(SIZE):  # bubbles drop into the gaps of each column
        column = [b[y][x] for y in range(SIZE) if b[y][x]]
        for y in range(SIZE):
            b[y][x] = column[y] if y < len(column) else 0
    cols = [[b[y][x] for y in range(SIZE)] for x in range(SIZE) if b[0][x]]  # close empty columns
    cols += [[0] * SIZE] * (SIZE - len(cols))
    for x in range(SIZE):
        for y in range(SIZE):
            b[y][x] = cols[x][y]
    if side_gravity:  # collapse: each row slides toward column 0
        for y in range(SIZE):
            row = [v for v in b[y] if v]
            b[y] = row + [0] * (SIZE - len(row))
    return len(group) * (len(group) - 1)


def greedy_score(cells, side_gravity):
    b = [list(cells[y * SIZE:(y + 1) * SIZE]) for y in range(SIZE)]
    score = 0
    while True:
        groups = find_groups(b)
        if not groups:
            return score
        best = max(groups, key=len)  # max keeps the first of equal sizes
        score += make_move(b, best, side_gravity)


def row_stream(rnd, length, colours):
    rows = []
    for _ in range(length):
        row = []
        for x in range(SIZE):
            u = rnd.random()
            if x and u < 0.4:
                row.append(row[-1])
            elif rows and u < 0.6:
                row.append(rows[-1][x])
            else:
                row.append(rnd.randint(1, colours))
        rows.append(row)
    return rows


def write(path, side_gravity, seed):
    rnd = random.Random(seed)
    streams = [row_stream(rnd, N // 10 + SIZE, 3 if s < 3 else 4) for s in range(10)]
    lines = []
    for level in range(N):
        rows = streams[level % 10][level // 10:level // 10 + SIZE]
        assert find_groups(rows), level
        cells = [c for row in rows for c in row]
        three = greedy_score(cells, side_gravity) // 10 * 10
        stars = "%05d %05d %05d " % (three * 6 // 100 * 10, three * 8 // 100 * 10, three)
        line = stars + "%d 0 %d %d " % (1 if side_gravity else 0, SIZE, SIZE) + "".join("%d " % c for c in cells)
        assert len(line) == 228, len(line)
        lines.append(line + "\n")
    with gzip.GzipFile(path, "wb", 9, mtime=0) as out:
        out.write("".join(lines).encode("ascii"))


if __name__ == "__main__":
    write("src/main/assets/levels/intro.gzip", False, 20240)
    write("src/main/assets/levels/gravity.gzip", True, 20241)
