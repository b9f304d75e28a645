/*
 * Runnable that performs one GameScreen command chosen by actionId, casting its host to GameScreen
 * each time. The ids push or pop screens, start, save or load games, toggle mute, show help, show
 * ads or open game-service screens. Ids 10 and 11 act only while the help menu is topmost, and ids
 * 12, 14 and 15 refresh a record list's texts before pushing it. Any id outside 0 to 15 switches
 * to the main menu.
 */
package app.game;

import app.game.screen.GameScreen;
import app.game.screen.GameServices;
import app.play.GameService;
import app.rank.Rank;
import app.rank.RankFinder;
import events.TypeCodeEvent;
import app.host.GameHost;
import leaderboard.LeaderboardCategory;
import proto.ProtoMapUtils;

public final class ScreenAction implements Runnable {
	public final int actionId;
	public final GameHost target;

	public ScreenAction(GameHost host, int id) {
		this.actionId = id;
		this.target = host;
	}

	@Override
	public final void run() {
		switch (actionId) {
			case 0:
				((GameScreen) target).startGame();
				break;
			case 1:
				((GameScreen) target).saveOrLoadGame(false);
				break;
			case 2:
				((GameScreen) target).saveOrLoadGame(true);
				break;
			case 3:
				((GameScreen) target).showHelp();
				break;
			// Fills the profile page before pushing it: player id, rank title, score against the
			// rank threshold, bar value and coin balance.
			case 4: {
				GameScreen screen = (GameScreen) target;
				ProfilePage page = screen.profileScreen;
				GameService service = page.config;
				String playerName = service.getPlayerId();
				page.youLabel.setText(playerName);
				long score = service.getHighScore(LeaderboardCategory.RATING);
				page.profile.getClass();
				Rank rank = RankFinder.forRating(score);
				page.pupilLabel.setText(rank.title);
				// The threshold index is rank level minus one, kept between 0 and 6, so levels 0
				// and 1 use entry 0 and level 9 uses entry 6.
				int max = Math.max(0, rank.level - 1);
				int maxRating = RankFinder.ratingThresholds[Math.min(max, 6)];
				String scoreText = String.valueOf(score) + " / " + maxRating;
				page.expLabel.setText(scoreText);
				// The small addend keeps a zero threshold from dividing by zero. For example, a
				// score of 1200 against a threshold of 1500 gives about 80.
				page.expBar.setValue(score * 100.0F / (maxRating + 0.0001F));
				String balanceText = ProtoMapUtils.concat(new StringBuilder(), page.settings.coinBalance, " \u8353");
				page.balanceLabel.setText(balanceText);
				page.loadAvatars();
				screen.pushScreen(page);
				break;
			}
			case 5:
				((GameScreen) target).game.adManager.show();
				break;
			case 6: {
				GameScreen screen = (GameScreen) target;
				screen.pushScreen(screen.resultsScreen);
				break;
			}
			case 7:
				((GameScreen) target).toggleMute();
				break;
			case 8: {
				GameScreen screen = (GameScreen) target;
				screen.pushScreen(screen.analysisScreen);
				break;
			}
			case 9: {
				GameServices services = ((GameScreen) target).game;
				services.eventBus.dispatch(new TypeCodeEvent(28));
				services.gameController.startQuickMatch();
				break;
			}
			case 10: {
				GameScreen screen = (GameScreen) target;
				// Game-service screens open only when the help menu is on top; otherwise the press
				// does nothing.
				if (screen.peekScreen() == screen.helpMenu) {
					screen.tracker.logEvent("GameServices Play Online");
					screen.game.gameController.showPlayOnlineScreen();
				}
				break;
			}
			case 11: {
				GameScreen screen = (GameScreen) target;
				if (screen.peekScreen() == screen.helpMenu) {
					screen.tracker.logEvent("GameServices Match Invitations");
					screen.game.gameController.showInvitations();
				}
				break;
			}
			case 12: {
				GameScreen screen = (GameScreen) target;
				RecordListPage drawScreen = screen.drawScreen;
				drawScreen.refreshTexts();
				screen.pushScreen(drawScreen);
				break;
			}
			case 13:
				((GameScreen) target).popScreen();
				break;
			case 14: {
				GameScreen screen = (GameScreen) target;
				RecordListPage resignScreen = screen.resignScreen;
				resignScreen.refreshTexts();
				screen.pushScreen(resignScreen);
				break;
			}
			case 15: {
				GameScreen screen = (GameScreen) target;
				RecordListPage endScreen = screen.endScreen;
				endScreen.refreshTexts();
				screen.pushScreen(endScreen);
				break;
			}
			default:
				((GameScreen) target).switchToMainMenu();
		}
	}
}
