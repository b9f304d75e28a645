/*
 * Screen that shows save slots as a grid of tile buttons under a bar holding save and load buttons
 * and a label. The constructor sizes the slot array by screen class, labels each slot from the
 * SaveStore preferences and then calls resize, which builds the whole table. resize places as many
 * slots as the column and row counts from a_2.c allow. It then links the top bar and each grid row
 * through AnalyticsTracker, and links each row to the one before it.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import actions.SfenAction;
import app.factory.ActivityContext;
import app.save.SaveRequest;
import app.storage.SlotStorage;
import app.ui.UiFactory;
import app.ui.UiValueProvider;
import game.ui.FadingTextButton;
import app.host.GameHost;
import layout.LayoutSize;
import com.google.common.collect.ImmutableList;
import app.loader.LoaderB;
import logging.LoggerFactory;
import metrics.Scale;
import platform.Platform;
import sfen.SfenContext;
import skin.Skin2;
import storage.SaveStore;
import text.KeyFormatter;
import focus.AnalyticsTracker;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class SaveLoadScreen extends BaseScreen {

	public final FadingTextButton saveButton;
	public final FadingTextButton loadButton;
	public final FadingTextButton sfenButton;
	/**
	 * One button per slot: 12 on large screens and 8 otherwise. Index i matches the stored key
	 * "Slot" + i.
	 */
	public final FadingTextButton[] slotButtons;
	public final Label saveGameLabel;
	public final SaveStore preferences;
	public final SfenContext sfenContext;
	public final UiFactory uiFactory;
	public final Skin2 skin;
	public SaveRequest request;
	/** The game screen the SFEN button starts a game on. */
	public final GameHost host;
	/** The same objects under the names the game screen and the slot tasks read. */
	public final Skin2 translator;
	public final Label titleLabel;
	public final SlotStorage storage;
	public final SfenContext clipboardConfig;

	public SaveLoadScreen(
			SaveStore prefs,
			UiFactory uiFactory,
			Skin2 skinIn,
			LoggerFactory loggerFactory,
			LoaderB loader,
			Platform platform,
			ActivityContext activityContext,
			SfenContext sfenContext,
			GameHost host,
			LayoutSize layoutSize) {
		loggerFactory.getLogger(SaveLoadScreen.class);
		this.uiFactory = uiFactory;
		this.sfenContext = sfenContext;
		int slotCount;
		if (platform.hasLargeScreen()) {
			slotCount = 12;
		} else {
			slotCount = 8;
		}

		FadingTextButton[] buttons = new FadingTextButton[slotCount];
		this.preferences = prefs;
		this.skin = skinIn;
		String saveKey = KeyFormatter.format(2);
		Objects.requireNonNull(host);
		// ScreenAction 13 pops the current screen. The 16 below falls through to ScreenAction's
		// default, which switches to the main menu.
		this.saveButton = uiFactory.createButton(new ScreenAction(host, 13), saveKey);
		String loadKey = KeyFormatter.format(4);
		this.loadButton = uiFactory.createButton(new ScreenAction(host, 16), loadKey);
		this.saveGameLabel = uiFactory.createLabel("Save Game");

		this.sfenButton = uiFactory.createTileButton("SFEN", new SfenAction(this, sfenContext, loader, activityContext),
				new UiValueProvider(uiFactory, 1), new UiValueProvider(uiFactory, 2), null);

		this.slotButtons = buttons;
		for (int i = 0; i < slotCount; ++i) {
			String slotKey = "Slot" + i;
			SaveStore store = this.preferences;
			store.getClass();
			String label = "";
			// A read that throws leaves the label empty, and an empty stored value is treated the
			// same, so both show "?".
			try {
				String key = SaveStore.keyFor(slotKey);
				label = store.prefs.getString(key);
			} catch (RuntimeException err) {
				// an unreadable slot keeps the empty label
			}
			if (label.isEmpty()) {
				label = "?";
			}
			// Each slot button runs a GameTask with its slot index and 3.
			FadingTextButton slotButton = uiFactory.createTileButton(label, new GameTask(this, i, 3),
					new UiValueProvider(uiFactory, 1), new UiValueProvider(uiFactory, 2), null);
			FadingTextButton[] buttons2 = this.slotButtons;
			buttons2[i] = slotButton;
		}
		this.host = host;
		this.translator = skinIn;
		this.titleLabel = this.saveGameLabel;
		this.storage = prefs;
		this.clipboardConfig = sfenContext;
		// resize runs last because it reads the finished slotButtons array.
		this.resize(layoutSize);
	}

	@Override
	public final boolean isTransparent() {
		return false;
	}

	@Override
	public final String getName() {
		return "Save/Load Game";
	}

	@Override
	public final void resize(LayoutSize layoutSize) {
		this.validate();
		List<FadingTextButton> buttonList = ImmutableList.of(this.saveButton, this.loadButton);
		this.uiFactory.getClass();
		float width = layoutSize.width;
		Table topBar = android.support.v4.media.session.a_2.e(width, 140, buttonList);
		this.clearChildren();
		this.add(topBar).prefWidth(width).top();
		this.row();
		this.add(this.saveGameLabel);
		this.row();
		this.sfenContext.getClass();
		// Slots use three quarters of the screen height; the column and row counts come from a_2.c
		// of the width and of that height.
		float gridHeight = layoutSize.height * 3.0f / 4.0f;
		Scale cols = android.support.v4.media.session.a_2.c(width);
		Scale rows = android.support.v4.media.session.a_2.c(gridHeight);

		FadingTextButton[] buttons = this.slotButtons;
		int buttonCount = buttons.length;

		Table gridTable = new Table();
		int r = 0;
		int btnIdx = 0;
		int numCols;
		int numRows;
		// Fills rows left to right with 380-unit cells, with 30 padding between cells and above
		// each row. It stops when the slots run out or numRows rows are full, so slots beyond
		// numRows*numCols are not added. For example, 8 slots at 3 columns give rows of 3, 3 and
		// 2.
		while (true) {
			numCols = cols.count;
			numRows = rows.count;
			if (r >= numRows) {
				break;
			}
			int c = 0;
			while (c < numCols && btnIdx < buttonCount) {
				Cell<FadingTextButton> btnCell = gridTable.add(buttons[btnIdx]).prefSize(380.0f);
				if (c > 0) {
					btnCell.padLeft(30.0f);
				}
				++btnIdx;
				++c;
			}
			gridTable.row().padTop(30.0f);
			if (btnIdx >= buttonCount) {
				break;
			}
			++r;
		}
		this.add(gridTable).prefWidth(width).expand();

		// numCols and numRows hold the counts read in the last loop pass, so this linking walks
		// the same row split as the grid.
		AnalyticsTracker.linkRow(buttonList, true);
		List<FadingTextButton> prevRow = buttonList;
		int idx = 0;
		for (int row = 0; row < numRows; ++row) {
			List<FadingTextButton> curRow = new ArrayList<>();
			for (int col = 0; col < numCols; ++col) {
				// Breaking after the last slot, followed by the return below, keeps idx from
				// running past the array.
				curRow.add(buttons[idx++]);
				if (idx >= buttonCount) {
					break;
				}
			}
			AnalyticsTracker.linkRow(curRow, true);
			AnalyticsTracker.linkRows(prevRow, curRow);
			prevRow = curRow;
			if (idx >= buttonCount) {
				return;
			}
		}
	}
}
