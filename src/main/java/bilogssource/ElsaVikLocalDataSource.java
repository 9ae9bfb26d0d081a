package bilogssource;

import android.content.SharedPreferences;

import app.assets.AssetReader;
import app.json.JsonDecoder;
import app.sharedpref.SharedPrefDataRepository;

import bilogsmodel.ElsaVikData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Shared-preference repository for the logs tree, built like ConfigurationLocalDataSource: the
 * cached copy under sharedPrefKey, else the bundled asset file.
 */
public final class ElsaVikLocalDataSource extends SharedPrefDataRepository<ElsaVikData> {

    public ElsaVikLocalDataSource(TypeToken<ElsaVikData> typeToken, SharedPreferences sharedPref,
            Gson gson, AssetReader assetReader, JsonDecoder inputStreamParser, String sharedPrefKey,
            String assetFile) {
        super("ElsaVik", typeToken, sharedPref, gson, assetReader, inputStreamParser, sharedPrefKey, assetFile);
    }
}
