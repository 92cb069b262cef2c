/*
 * Carries the view's state through Android's Parcel mechanism. The three fields are written as
 * Serializable after the superclass state, and the Parcel constructor reads them back in the same
 * order. CREATOR is the entry point the framework uses to rebuild the object.
 */
package bubblepop.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

/** BubblePopView2's saved state: the board, its undo history and the queued refill columns. */
public final class SavedState extends View.BaseSavedState {
    public GameState gameState;
    public ArrayList history;
    public ArrayList moveLog;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    SavedState(Parcel in) {
        super(in);
        // These reads must follow writeToParcel's order exactly; swapping two lines would cast the
        // wrong object and fail.
        gameState = (GameState) in.readSerializable();
        history = (ArrayList) in.readSerializable();
        moveLog = (ArrayList) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeSerializable(gameState);
        out.writeSerializable(history);
        out.writeSerializable(moveLog);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
