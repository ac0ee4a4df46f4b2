/*
 * Passes page changes from the level pager to the indicator grid, highlighting the entry at the
 * new page index.
 */
package si.dradatro.flobeey.screens;

import si.dradatro.flobeey.scene2d.PageListener;
import si.dradatro.flobeey.widget.RegionGrid;

final class PagerListener implements PageListener {

  private RegionGrid pager;

  PagerListener(LevelSelectScreen levelSelect, RegionGrid pager) {
    this.pager = pager;
  }

  @Override
  public final void onPageChanged(int page) {
    pager.setHighlighted(page);
  }

}
