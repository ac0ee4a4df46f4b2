/*
 * A ContentPanel whose content is a Table of four stacked text buttons: continue, restart, choose
 * level and main menu. Each uses the "sec3x" style with an 80% label, the label pushed 8 units
 * down and clipping on. The getters give callers the buttons so they can attach listeners.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class PauseMenu extends ContentPanel {
    private final TextButton continueButton;
    private final TextButton restartButton;
    private final TextButton chooseLevelButton;
    private final TextButton mainMenuButton;

    public PauseMenu(Skin skin) {
        // The table has to be created inside the super call to become the panel's content; the
        // cast on getContent holds because a Table is what was passed.
        super(new Table(skin), skin);

        Table table = (Table) getContent();

        continueButton = new TextButton("Continue", skin, "sec3x");
        continueButton.getLabel().setFontScale(0.8f);
        continueButton.getLabelCell().padTop(8f);
        continueButton.setClip(true);
        // padBottom(10) spaces each button from the next row; the last button gets no bottom pad,
        // so nothing trails the list.
        table.add(continueButton).padBottom(10f);

        table.row();
        restartButton = new TextButton("Restart level", skin, "sec3x");
        restartButton.getLabel().setFontScale(0.8f);
        restartButton.getLabelCell().padTop(8f);
        restartButton.setClip(true);
        table.add(restartButton).padBottom(10f);

        table.row();
        chooseLevelButton = new TextButton("Choose level", skin, "sec3x");
        chooseLevelButton.getLabel().setFontScale(0.8f);
        chooseLevelButton.getLabelCell().padTop(8f);
        chooseLevelButton.setClip(true);
        table.add(chooseLevelButton).padBottom(10f);

        table.row();
        mainMenuButton = new TextButton("Main menu", skin, "sec3x");
        mainMenuButton.getLabel().setFontScale(0.8f);
        mainMenuButton.getLabelCell().padTop(8f);
        mainMenuButton.setClip(true);
        table.add(mainMenuButton);
    }

    public final TextButton getContinueButton() {
        return continueButton;
    }

    public final TextButton getRestartButton() {
        return restartButton;
    }

    public final TextButton getChooseLevelButton() {
        return chooseLevelButton;
    }

    public final TextButton getMainMenuButton() {
        return mainMenuButton;
    }
}
