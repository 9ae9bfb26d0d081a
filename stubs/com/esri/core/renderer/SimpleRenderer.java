// Stand-in for the map SDK's simple renderer (the map SDK is a renderer that no registry serves; this stand-in draws nothing).
package com.esri.core.renderer;

import com.esri.core.symbol.Symbol;

/** Shows every graphic of a layer with one symbol. */
public class SimpleRenderer {
	public final Symbol symbol;

	public SimpleRenderer(Symbol symbol) {
		this.symbol = symbol;
	}
}
