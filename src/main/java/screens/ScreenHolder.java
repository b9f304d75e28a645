package screens;

/**
 * The activity holder as the app module binds it (AppModuleBinding kind 3); app.ui.ActivityHolder is
 * the one SingleFactory kind 11 makes.
 */
public interface ScreenHolder {
}
