package control;

/**
 * A menu's session: the timer that runs while it is active (a focus change touches it).
 */
public class SessionController {
    public Object activeTimer;
}
