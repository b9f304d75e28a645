package actions;

import app.game.Labeled;
import app.game.MainController;
import app.game.RecordListPage;
import app.game.ResultEntry;
import app.loader.LoaderB;

/**
 * Buying and choosing an item of a chooser page, by kind. Kind 1: an item that is not owned yet
 * is bought for its price in coins (the balance drops and the item is owned from then on); then
 * the item is chosen.
 */
public final class PageAction implements Runnable {
    public final RecordListPage page;
    public final Labeled item;
    public final int price;
    public final Object button;
    public final int kind;

    public PageAction(RecordListPage page, Labeled item, int price, Object button, int kind) {
        this.page = page;
        this.item = item;
        this.price = price;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainController controller = page.mainController;
        if (!controller.isUnlocked(item.getId())) {
            if (!controller.buyItem(item.getId(), price)) {
                return;
            }
            page.refreshTexts();
        }
        page.onItemClicked((ResultEntry) item);
    }
}
