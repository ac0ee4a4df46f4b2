/*
 * Callback given the zero-based index of the page shown after scrolling.
 */
package si.dradatro.flobeey.scene2d;

public interface PageListener {

    void onPageChanged(int page);

}
