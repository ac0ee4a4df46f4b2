package si.dradatro.flobeey.d;

/**
 * Receives the page index computed after each snap.
 */
public interface PageListener {

    void onPageChanged(int page);

}
