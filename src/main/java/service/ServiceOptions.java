package service;

/** The options a service instance is created with. */
public final class ServiceOptions {
}
