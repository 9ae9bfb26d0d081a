// Stand-in for the map SDK's graphics layer (the map SDK is a renderer that no registry serves; this stand-in draws nothing).
package com.esri.android.map;

import android.content.Context;
import android.view.View;

import com.esri.core.renderer.SimpleRenderer;

import java.util.ArrayList;
import java.util.List;

/** A map layer that holds graphics, shown with its renderer's symbol. */
public class GraphicsLayer extends View {
	public final List<Graphic> graphics = new ArrayList<Graphic>();
	public SimpleRenderer renderer;

	public GraphicsLayer(Context context) {
		super(context);
	}

	public void setRenderer(SimpleRenderer renderer) {
		this.renderer = renderer;
	}

	/** Adds the graphic and returns its id (its place in the layer). */
	public int addGraphic(Graphic graphic) {
		graphics.add(graphic);
		return graphics.size() - 1;
	}

	public void clear() {
		graphics.clear();
	}
}
