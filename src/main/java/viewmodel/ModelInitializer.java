package viewmodel;

/**
 * How to make the view model of one class from the extras.
 */
public final class ModelInitializer {
    public final Class modelClass;
    public final Factory factory;

    public ModelInitializer(Class modelClass, Factory factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }

    /** Makes the view model. */
    public interface Factory {
        Object invoke(ModelExtras extras);
    }
}
