// Stand-in for the Flutter embedding's PlatformViewRegistry (no platform views are registered in this app).
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
}
