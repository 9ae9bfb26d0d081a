/*
 * Finds the VP8 and AVC codecs that accept YUV420 planar or semi-planar input and registers them
 * with the native layer, whose returned indices pick one encoder entry and one decoder entry.
 * inquiryInstalledCodecList runs the scan on a single worker thread under the instance lock.
 * selectCodec fills parallel lists, which are then passed as arrays to the JNI manager. The
 * getters lock the same instance, and both indices are -1 until the first scan finishes, so until
 * then queries report no codec.
 */
package com.vc.security;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.preference.PreferencesManager;
import com.vc.intent.EventVideoEncoderData;
import com.vc.interfaces.ICodecHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class CodecManager implements ICodecHelper {

	public static final String TAG = CodecManager.class.getSimpleName();
	public static final String CODEC_TAG_VP8 = "video/x-vnd.on2.vp8";
	public static final String CODEC_TAG_MP4 = "video/avc";

	/**
	 * Position in the encoder lists as returned by the native layer; -1 means none, and both
	 * isEncodingSupported and getEcoderMime depend on it.
	 */
	private int encoderIndex = -1;
	/**
	 * The six encoder lists are parallel: entry i of each describes the same codec and mime type,
	 * so they are always appended together, and a codec supporting both mime types appears twice.
	 */
	private ArrayList<MediaCodecInfo> encoderList = new ArrayList<MediaCodecInfo>();
	private ArrayList<String> encoderNameList = new ArrayList<String>();
	private ArrayList<String> encoderTagList = new ArrayList<String>();
	private ArrayList<Integer> encoderProfileList = new ArrayList<Integer>();
	private ArrayList<Integer> encoderLevelList = new ArrayList<Integer>();
	private ArrayList<Integer> encoderColorList = new ArrayList<Integer>();

	private int decoderIndex = -1;
	private ArrayList<MediaCodecInfo> decoderList = new ArrayList<MediaCodecInfo>();
	private ArrayList<String> decoderNameList = new ArrayList<String>();
	private ArrayList<String> decoderTagList = new ArrayList<String>();
	
	//Only codecs of these mime types are collected.
	private ArrayList<String> supportedMimeList = new ArrayList<String>();
	/**
	 * One worker thread, so repeated scan requests run one after another rather than at the same
	 * time.
	 */
	private ExecutorService mExecutor;
	
	private CodecManager() {
		mExecutor = Executors.newSingleThreadExecutor();
		supportedMimeList.add(CODEC_TAG_VP8);
		supportedMimeList.add(CODEC_TAG_MP4);
	}
	
	private static class SingletonHolder {
		public static final CodecManager HOLDER_INSTANCE = new CodecManager();
	}
	public static CodecManager getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}
	
	@Override
	public void inquiryInstalledCodecList() {
		mExecutor.submit(new Runnable() {
			@Override
			public void run() {
				// Holds the instance lock for the whole scan, so the synchronized getters never
				// see lists that are cleared or half filled.
				synchronized (CodecManager.this) {
				try {
					encoderIndex = -1;
					encoderList.clear();
					encoderNameList.clear();
					encoderTagList.clear();
					encoderProfileList.clear();
					encoderLevelList.clear();
					encoderColorList.clear();
					decoderIndex = -1;
					decoderList.clear();
					decoderNameList.clear();
					decoderTagList.clear();
					// The platform is queried only when the SDK level is exactly KITKAT; on any
					// other level the lists stay empty and the native calls below receive empty
					// arrays.
					switch (Build.VERSION.SDK_INT) {
					case Build.VERSION_CODES.KITKAT:
						selectCodec();
						break;
					default:
						break;
					}
					// The arrays keep list order, so the index the native layer returns points to
					// the same entry in the Java lists.
					encoderIndex = App.getManagers().getAppLogic().getJniManager().SetMediaEncoders(
							encoderNameList.toArray(new String[encoderNameList
									.size()]),
							encoderTagList.toArray(new String[encoderTagList
									.size()]),
							convertPrimitive(encoderProfileList),
							convertPrimitive(encoderLevelList),
							convertPrimitive(encoderColorList));
					decoderIndex = App.getManagers().getAppLogic().getJniManager().SetMediaDecoders(
							decoderNameList.toArray(new String[decoderNameList.size()]),
							decoderTagList.toArray(new String[decoderTagList.size()]));
					
					// Posted as sticky, so a subscriber that registers after the scan still
					// receives the encoder index.
					EventBus.getDefault().postSticky(new EventVideoEncoderData(encoderIndex));
					App.getManagers().getAppLogic().getJniManager().SetPreferredEncoder(
										new PreferencesManager(App.getAppContext()).getPreferredEncoderIntValue());
				} catch (Exception e) {
					// Any failure, including one from the native calls, drops back to the no-codec
					// state before the exception is rethrown as a RuntimeException that carries
					// only the message.
					encoderIndex = -1;
					encoderList.clear();
					encoderNameList.clear();
					encoderTagList.clear();
					encoderProfileList.clear();
					encoderLevelList.clear();
					encoderColorList.clear();
					decoderIndex = -1;
					decoderList.clear();
					decoderNameList.clear();
					decoderTagList.clear();
					e.printStackTrace();
					throw new RuntimeException(e.getMessage());
				}
				}
			}
		});
	}
	
	/**
	 * Walks every codec and each mime type it supports, and keeps a type only if it is VP8 or AVC
	 * and offers a usable color format. Mime matching ignores case, but the profile selectors
	 * compare exactly, so a type that differs only in case is kept with profile and level -1.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void selectCodec() {
		int numCodecs = MediaCodecList.getCodecCount();
		for (int i = 0; i < numCodecs; i++) {
				MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
			String[] codecsList = codecInfo.getSupportedTypes();
			for(String codecID : codecsList) {
			
				try { 
					// The capability lookup can throw for some types; the catch below logs this
					// and moves on to the next type instead of ending the scan.
					MediaCodecInfo.CodecCapabilities Capa = codecInfo.getCapabilitiesForType(codecID);
					int color = selectColorSpaceFromArray(Capa.colorFormats);
					if (color >= 0) {
						for(String mime : supportedMimeList) {
							if(codecID.equalsIgnoreCase(mime)) { 
								MediaCodecInfo.CodecProfileLevel Profile = null;
								if (codecID.equals(CODEC_TAG_MP4)) {
									Profile = SelectCodecTypeProfile264(Capa.profileLevels);
								}
								if (codecID.equals(CODEC_TAG_VP8)) {
									Profile = SelectCodecTypeProfileVP8(Capa.profileLevels);
								}
								// Decoders are stored the same way whether or not a profile
								// matched; only encoders keep profile, level and color.
								if (Profile != null) {
									if (codecInfo.isEncoder()) {
										encoderList.add(codecInfo);
										encoderNameList.add(codecInfo.getName());
										encoderTagList.add(codecID);
										encoderProfileList.add(Profile.profile);
										encoderLevelList.add(Profile.level);
										encoderColorList.add(color);
									} else {
										decoderList.add(codecInfo);
										decoderNameList.add(codecInfo.getName());
										decoderTagList.add(codecID);
										Log.i(TAG, "Found decoder " + codecInfo.getName() + " " + codecID );
									}
								} else {
									// No matching profile: profile and level are passed as -1
									if (codecInfo.isEncoder()) {
										encoderList.add(codecInfo);
										encoderNameList.add(codecInfo.getName());
										encoderTagList.add(codecID);
										encoderProfileList.add(-1);
										encoderLevelList.add(-1);
										encoderColorList.add(color);
									} else {
										decoderList.add(codecInfo);
										decoderNameList.add(codecInfo.getName());
										decoderTagList.add(codecID);
										Log.i(TAG, "Found decoder " + codecInfo.getName() + " " + codecID );
									}
								}
							}
						}
					}
				} catch(Exception e) {
					Log.e("TAG","Codec " + codecID + " capabilites failed, search next.");
				}
			}
		}
	}
	
	/**
	 * Returns the first encoder, in platform scan order, whose mime equals the argument exactly; a
	 * null argument or no match gives null.
	 */
	@Override
	public synchronized MediaCodecInfo getEncoderByMime(String mine) {
		int index = -1;
		if(mine != null){
			index = encoderTagList.indexOf(mine);
		}
		return index != -1 ? encoderList.get(index) : null;
	}

	@Override
	public synchronized MediaCodecInfo getDecoderByMime(String mine) {
		int index = -1;
		if(mine != null){
			index = decoderTagList.indexOf(mine);
		}
		return index != -1 ? decoderList.get(index) : null;
	}

	@Override
	public boolean isEncodingSupported(){
		return encoderIndex > -1;
	}
	
	@Override
	public boolean isDecodingSupported(){
		return decoderIndex > -1;
	}
	
	@Override
	public synchronized String getEcoderMime(){
		return isEncodingSupported() ? encoderTagList.get(encoderIndex) : null;
	}
	
	@Override
	public synchronized String getDecoderMime(){
		return isDecodingSupported() ? decoderTagList.get(decoderIndex) : null;
	}
	
	/**
	 * Considers only Baseline entries and prefers the highest level not above 3.1; if every level
	 * is above 3.1, it settles on the lowest. Example: levels 1, 3.1, 4 give 3.1, because 4 is
	 * above the cap and the current pick is not. Levels 4, 5, 3 give 3: 5 is rejected, then 3
	 * replaces 4 because 4 is above the cap. With no Baseline entry the result is null.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private MediaCodecInfo.CodecProfileLevel SelectCodecTypeProfile264(MediaCodecInfo.CodecProfileLevel[] ProfileLevels) {
		MediaCodecInfo.CodecProfileLevel Result = null;
		for(MediaCodecInfo.CodecProfileLevel Profile:ProfileLevels) {
			if(Profile.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline) {
				if(Result == null) {
					Result = Profile;
				} else {
					if((Profile.level > Result.level) && (Profile.level <= MediaCodecInfo.CodecProfileLevel.AVCLevel31)) {
						Result = Profile;
					} else {
						if((Result.level > MediaCodecInfo.CodecProfileLevel.AVCLevel31) && (Profile.level < Result.level)) {
							Result = Profile;
						}
					}
				}
			}
		}
		return Result;
	}
	
	/**
	 * Returns the first entry that is exactly Main profile at Version0 level, or null, so an
	 * encoder without that exact pair is stored with profile and level -1.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private MediaCodecInfo.CodecProfileLevel SelectCodecTypeProfileVP8(MediaCodecInfo.CodecProfileLevel[] ProfileLevels) {
		for(MediaCodecInfo.CodecProfileLevel Profile:ProfileLevels) {
			if((Profile.profile == MediaCodecInfo.CodecProfileLevel.VP8ProfileMain) && (Profile.level == MediaCodecInfo.CodecProfileLevel.VP8Level_Version0)) {
				return Profile;
			}
		}
		return null;
	}
	
	private int[] convertPrimitive(ArrayList<Integer> list) {
		int[] result = new int[list.size()];
		int i = 0;
		for(Integer val : list) {
			result[i++] = val;
		}
		return result;
	}

	// Prefers YUV420 planar, falls back to YUV420 semi-planar, otherwise -1.
	private int selectColorSpaceFromArray(int[] ColorSpaceArray) {
        // Semi-planar is only remembered while the scan continues, whereas planar returns at once.
        // Example: [semi-planar, planar] gives planar, [semi-planar] alone gives semi-planar, and
        // a null or empty array gives -1.
        int Result = -1;
        if (ColorSpaceArray != null) {
        	for (int Color : ColorSpaceArray) {
        		if (Color == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
        			Result = Color;
        		}
        		if (Color == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
        			return Color;
        		}
        	}
        }
        return Result;
	}
}
