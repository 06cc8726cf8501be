package common;

import card.CardDelegate;

/**
 * Brings a card's background and shadow padding in line with its elevation.
 */
public interface CardPaddingUpdater {

    void updateCardPadding(CardDelegate cardDelegate, float elevation);
}
