/* Stand-in for the document-scanner SDK's native library "scanning" (libscanning.so, which ships inside the app on a
 * phone and which no registry serves): the native methods that the SDK's Java classes (com.alvizo.imagesdk) declare.
 * The SDK is licensed and this stand-in accepts no licence key, so every processing call (corner detection,
 * correction, binarization, writing) refuses with an IllegalStateException, which the Java callers catch; only the
 * corners' geometric check, which takes no key, does its work. Built by pom.xml with the machine's C compiler. */
#include <jni.h>
#include <stddef.h>

/* Refuses the call of an SDK instance (ImageSdkInstance) by its licence key, which the stand-in never accepts. */
static void refuse(JNIEnv *env, jobject sdk)
{
    jclass type = (*env)->GetObjectClass(env, sdk);
    jfieldID field = (*env)->GetFieldID(env, type, "licenseKey", "Ljava/lang/String;");
    jobject key = (*env)->GetObjectField(env, sdk, field);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), key == NULL
            ? "Image SDK: no licence key" : "Image SDK: the licence key is not valid");
}

JNIEXPORT jobject JNICALL Java_com_alvizo_imagesdk_ImageProcessing_nativeCorrectDocument(JNIEnv *env, jobject self,
        jobject image, jobjectArray corners)
{
    refuse(env, self);
    return NULL;
}

JNIEXPORT jobjectArray JNICALL Java_com_alvizo_imagesdk_ImageProcessing_nativeDetectDocumentCorners(JNIEnv *env,
        jobject self, jobject image, jobject options)
{
    refuse(env, self);
    return NULL;
}

JNIEXPORT jobject JNICALL Java_com_alvizo_imagesdk_ImageProcessing_nativeImageBWBinarization(JNIEnv *env,
        jobject self, jobject image)
{
    refuse(env, self);
    return NULL;
}

JNIEXPORT jobject JNICALL Java_com_alvizo_imagesdk_ImageProcessing_nativeImageColorBinarization(JNIEnv *env,
        jobject self, jobject image)
{
    refuse(env, self);
    return NULL;
}

JNIEXPORT jobject JNICALL Java_com_alvizo_imagesdk_ImageProcessing_nativeImageGrayBinarization(JNIEnv *env,
        jobject self, jobject image)
{
    refuse(env, self);
    return NULL;
}

JNIEXPORT jobject JNICALL Java_com_alvizo_imagesdk_ImageProcessing_nativeImageWithoutRotation(JNIEnv *env,
        jobject self, jobject image)
{
    refuse(env, self);
    return NULL;
}

/* A writer is made only for a valid licence, so there is never a writer (handle 0) and each call on one fails. */
JNIEXPORT jlong JNICALL Java_com_alvizo_imagesdk_ImageWriterNative_nativeInit(JNIEnv *env, jobject self, jint type)
{
    refuse(env, self);
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_alvizo_imagesdk_ImageWriterNative_nativeConfigure(JNIEnv *env, jclass type,
        jlong writer, jobject configuration)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_alvizo_imagesdk_ImageWriterNative_nativeOpen(JNIEnv *env, jclass type,
        jlong writer, jstring fileName)
{
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_alvizo_imagesdk_ImageWriterNative_nativeWrite(JNIEnv *env, jclass type,
        jlong writer, jobject image)
{
    return NULL;
}

JNIEXPORT jboolean JNICALL Java_com_alvizo_imagesdk_ImageWriterNative_nativeClose(JNIEnv *env, jclass type,
        jlong writer)
{
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_alvizo_imagesdk_ImageWriterNative_nativeDestroy(JNIEnv *env, jclass type, jlong writer)
{
}

JNIEXPORT jstring JNICALL Java_com_alvizo_imagesdk_ImageFileWriter_nativeWriteFile(JNIEnv *env, jclass type,
        jlong writer, jstring imageName, jint imageType, jint pageCount)
{
    return NULL;
}

/* The cutout object takes no licence key and is not made here (handle 0); there is nothing to free. */
JNIEXPORT jlong JNICALL Java_com_alvizo_imagesdk_DocumentCutout_native_1create(JNIEnv *env, jclass type,
        jlong materializer)
{
    return 0;
}

JNIEXPORT void JNICALL Java_com_alvizo_imagesdk_DocumentCutout_finalizer(JNIEnv *env, jclass type, jlong cutout)
{
}

/* Four corners (top-left, top-right, bottom-right, bottom-left) are valid when each lies on the screen and they make
 * a convex quadrilateral: every turn from one side to the next has the same sign. */
JNIEXPORT jboolean JNICALL Java_com_alvizo_imagesdk_DocumentCutout_validateCorners(JNIEnv *env, jclass type,
        jobjectArray corners, jint screenSizeX, jint screenSizeY)
{
    jlong x[4], y[4];
    int i, positive = 0, negative = 0;
    if (corners == NULL || (*env)->GetArrayLength(env, corners) != 4) {
        return JNI_FALSE;
    }
    for (i = 0; i < 4; i++) {
        jobject point = (*env)->GetObjectArrayElement(env, corners, i);
        jclass pointType;
        if (point == NULL) {
            return JNI_FALSE;
        }
        pointType = (*env)->GetObjectClass(env, point);
        x[i] = (*env)->GetIntField(env, point, (*env)->GetFieldID(env, pointType, "x", "I"));
        y[i] = (*env)->GetIntField(env, point, (*env)->GetFieldID(env, pointType, "y", "I"));
        if (x[i] < 0 || y[i] < 0 || x[i] > screenSizeX || y[i] > screenSizeY) {
            return JNI_FALSE;
        }
    }
    for (i = 0; i < 4; i++) {
        int j = (i + 1) % 4, k = (i + 2) % 4;
        jlong turn = (x[j] - x[i]) * (y[k] - y[j]) - (y[j] - y[i]) * (x[k] - x[j]);
        positive += turn > 0;
        negative += turn < 0;
    }
    return (positive == 4 || negative == 4) ? JNI_TRUE : JNI_FALSE;
}
