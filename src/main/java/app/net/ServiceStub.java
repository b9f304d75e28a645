package app.net;

import app.stub.RpcStub;

/**
 * The in-app messaging service's client stub.
 */
public final class ServiceStub extends RpcStub {
}
