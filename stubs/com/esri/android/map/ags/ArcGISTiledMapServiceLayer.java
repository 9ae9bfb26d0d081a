// Stand-in for the map SDK's tiled map service layer (the map SDK is a renderer that no registry serves; this stand-in fetches and draws nothing).
package com.esri.android.map.ags;

import android.content.Context;
import android.view.View;

/** The base map's layer, whose tiles a map server at url serves. */
public class ArcGISTiledMapServiceLayer extends View {
	public final String url;

	public ArcGISTiledMapServiceLayer(Context context, String url) {
		super(context);
		this.url = url;
	}
}
