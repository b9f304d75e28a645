package resources;

import app.loader.LoaderB;

/**
 * The holder of the board view a piece view waits for.
 */
public class ResourceLoader extends LoaderB {
}
