// Stand-in for the map SDK's symbol type (the map SDK is a renderer that no registry serves; this stand-in draws nothing).
package com.esri.core.symbol;

/** How a graphic is shown on the map. */
public interface Symbol {
}
