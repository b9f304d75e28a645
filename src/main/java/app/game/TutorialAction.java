/*
 * Runnable bound to a tutorial page and an action code. Codes 0 and 1 step the page's image
 * backward or forward through its list of image paths, wrapping at either end. Each step loads the
 * texture for the new index and shows it in the page image. Any other code builds a prompt in the
 * locale's language and posts it, with a callback for code 4 on the page, to the game screen's UI
 * thread.
 */
package app.game;

import app.assets.AssetLoader;
import app.callbacks.IndexedCallback;
import app.gfx.Drawables;
import app.game.screen.GameScreen;
import com.badlogic.gdx.graphics.Texture;

import java.util.List;

public final class TutorialAction implements Runnable {

    public final TutorialPage screen;

    public final int action;

    @Override
    public final void run() {

        final TutorialPage page = screen;
        switch (action) {
            case 0: {
                // The list size is added before subtracting 1 so the remainder never goes
                // negative. With 5 images and index 0, (0 + 5 - 1) % 5 gives 4, the last image. An
                // empty list makes the remainder divide by zero and throw.
                page.index = (page.index + ((List) page.pageData.imagePaths).size() - 1) % ((List) page.pageData.imagePaths).size();
                final Texture texture = AssetLoader.load(page.assets, (String) ((List) page.pageData.imagePaths).get(page.index), Texture.class, true);
                page.image.setDrawable(Drawables.fromTexture(texture));
                return;
            }
            case 1: {
                // Wraps to the first image after the last. With 5 images, index 4 becomes (4 + 1)
                // % 5 = 0.
                page.index = (page.index + 1) % ((List) page.pageData.imagePaths).size();
                final Texture texture = AssetLoader.load(page.assets, (String) ((List) page.pageData.imagePaths).get(page.index), Texture.class, true);
                page.image.setDrawable(Drawables.fromTexture(texture));
                return;
            }
            default: {
                String text;
                // Only the language code of the locale is used, so regional variants share one
                // text. Languages not listed get the English text.
                String language = page.locale.getLanguage();
                switch (language) {
                    case "zh":
                        text = "您想在YouTube上观看教程视频吗？";
                        break;
                    case "fr":
                        //noinspection SpellCheckingInspection
                        text = "Souhaitez-vous regarder une vidéo tutorielle sur YouTube?";
                        break;
                    case "de":
                        //noinspection SpellCheckingInspection
                        text = "Möchten Sie ein Tutorial-Video auf YouTube ansehen?";
                        break;
                    case "vi":
                        //noinspection SpellCheckingInspection
                        text = "Bạn có muốn xem video hướng dẫn trên YouTube không?";
                        break;
                    case "th":
                        //noinspection SpellCheckingInspection
                        text = "คุณต้องการดูวิดีโอสอนบน YouTube หรือไม่?";
                        break;
                    case "it":
                        //noinspection SpellCheckingInspection
                        text = "Vuoi guardare un video tutorial su YouTube?";
                        break;
                    case "ko":
                        //noinspection SpellCheckingInspection
                        text = "YouTube에서 튜토리얼 동영상을 보고 싶으세요?";
                        break;
                    case "ru":
                        //noinspection SpellCheckingInspection
                        text = "Хотите посмотреть учебное видео на YouTube?";
                        break;
                    case "es":
                        //noinspection SpellCheckingInspection
                        text = "¿Te gustaría ver un video tutorial en YouTube?";
                        break;
                    default:
                        //noinspection SpellCheckingInspection
                        text = "Would you like to watch a tutorial video on Youtube?";
                        break;
                }
                // The callback carries code 4 for this page. page.game must be a GameScreen, or
                // the cast below throws.
                IndexedCallback youtubeAction = new IndexedCallback(page, 4);
                ((GameScreen) page.game).postToUiThread(youtubeAction, text);
            }
        }
    }

    public TutorialAction(TutorialPage page, int action) {
        this.action = action;
        screen = page;
    }
}
