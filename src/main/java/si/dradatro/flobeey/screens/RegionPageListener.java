/*
 * Page-change callback that passes each new page index to the region grid's setHighlighted; the
 * screen argument is not kept.
 */
package si.dradatro.flobeey.screens;

import si.dradatro.flobeey.scene2d.PageListener;
import si.dradatro.flobeey.widget.RegionGrid;

final class RegionPageListener implements PageListener {

	private RegionGrid grid;

	RegionPageListener(AchievementsScreen achievementsScreen, RegionGrid currentRegionGrid) {
		this.grid = currentRegionGrid;
	}

	@Override
	public final void onPageChanged(int page) {
		this.grid.setHighlighted(page);
	}

}
