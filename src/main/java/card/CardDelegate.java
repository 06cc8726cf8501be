package card;

/**
 * The part of a card view that its padding updater works through: the card's background, its
 * padding flags and its shadow padding.
 */
public interface CardDelegate {
}
