/*
 * Interface with no methods; LiveOpBanner implements it and ClickHandler casts it back.
 */
package app.norlatix;

public interface BonusCollectedListener {
}
