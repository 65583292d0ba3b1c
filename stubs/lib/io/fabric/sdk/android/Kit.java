// Stand-in for Fabric's kit type (not served here): a kit Fabric.with accepts.
package io.fabric.sdk.android;

public abstract class Kit {
}
