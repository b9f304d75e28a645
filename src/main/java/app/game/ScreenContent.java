/*
 * Contract for a screen part that exposes its table, title, item list and footer.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;

public interface ScreenContent {
	Table getTable();

	String getTitle();

	List getItems();

	Table getFooter();
}
