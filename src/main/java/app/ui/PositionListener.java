/*
 * Receives an item position; RetryClickListener calls it after resetting its adapter.
 */
package app.ui;

public interface PositionListener {
    void onPositionSelected(int position);
}
