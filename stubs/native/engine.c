/*
 * Stand-in for the game's native engine (libengine.so): implements every native method of
 * com.evriren.AMTRoot. Each call prints one flushed line with its name and arguments, so a run shows
 * what the engine received. init answers true, makeGSRequest refuses (0: no game server here); the
 * others answer plainly (false, 0, an empty string).
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

/*
 * Prints "name(arg, ...)" as one line and flushes. Each letter of spec takes the next argument:
 * s a jstring, d a jint, l a jlong, b a jboolean, g a jfloat, F a jfloatArray (its values), o a
 * label for an object, a a label then an array (its length).
 */
static void say(JNIEnv *env, const char *name, const char *spec, ...) {
    va_list ap;
    char *line;
    size_t len;
    FILE *m = open_memstream(&line, &len);
    va_start(ap, spec);
    fprintf(m, "%s(", name);
    for (const char *c = spec; *c; c++) {
        if (c != spec) fprintf(m, ", ");
        switch (*c) {
        case 's': {
            jstring s = va_arg(ap, jstring);
            if (s == NULL) { fprintf(m, "null"); break; }
            const char *v = (*env)->GetStringUTFChars(env, s, NULL);
            fprintf(m, "\"%s\"", v);
            (*env)->ReleaseStringUTFChars(env, s, v);
            break;
        }
        case 'd': fprintf(m, "%d", va_arg(ap, int)); break;
        case 'l': fprintf(m, "%lld", (long long) va_arg(ap, jlong)); break;
        case 'b': fprintf(m, "%s", va_arg(ap, int) ? "true" : "false"); break;
        case 'g': fprintf(m, "%g", va_arg(ap, double)); break;
        case 'o': fprintf(m, "%s", va_arg(ap, const char *)); break;
        case 'a': {
            const char *type = va_arg(ap, const char *);
            jarray a = va_arg(ap, jarray);
            if (a == NULL) fprintf(m, "null");
            else fprintf(m, "%s[%d]", type, (int) (*env)->GetArrayLength(env, a));
            break;
        }
        case 'F': {
            jfloatArray a = va_arg(ap, jfloatArray);
            if (a == NULL) { fprintf(m, "null"); break; }
            jsize n = (*env)->GetArrayLength(env, a);
            jfloat *v = (*env)->GetFloatArrayElements(env, a, NULL);
            fprintf(m, "[");
            for (jsize i = 0; i < n; i++) fprintf(m, i ? ", %g" : "%g", v[i]);
            fprintf(m, "]");
            (*env)->ReleaseFloatArrayElements(env, a, v, JNI_ABORT);
            break;
        }
        }
    }
    fprintf(m, ")");
    va_end(ap);
    fclose(m);
    printf("%s\n", line);
    fflush(stdout);
    free(line);
}

JNIEXPORT jboolean JNICALL Java_com_evriren_AMTRoot_init(JNIEnv *env, jclass cls, jobject assets, jstring contentDir, jstring dataDir, jstring cacheDir, jstring saveDir, jstring internalDir, jstring language, jstring country, jfloat densityScaleFactor, jint ctxWidth, jint ctxHeight) {
    say(env, "init", "osssssssgdd", "AssetManager", contentDir, dataDir, cacheDir, saveDir, internalDir, language, country, densityScaleFactor, ctxWidth, ctxHeight);
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_com_evriren_AMTRoot_multiplayerNeedRunInBg(JNIEnv *env, jclass cls) {
    say(env, "multiplayerNeedRunInBg", "");
    return 0;
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onEnterBackground(JNIEnv *env, jclass cls) {
    say(env, "onEnterBackground", "");
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onResumeForeground(JNIEnv *env, jclass cls) {
    say(env, "onResumeForeground", "");
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onActivate(JNIEnv *env, jclass cls) {
    say(env, "onActivate", "");
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onDeactivate(JNIEnv *env, jclass cls) {
    say(env, "onDeactivate", "");
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onInputEvent(JNIEnv *env, jclass cls, jfloatArray points, jint pointCount, jfloatArray extraPoints, jint extraCount, jint action) {
    say(env, "onInputEvent", "FdFdd", points, pointCount, extraPoints, extraCount, action);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onSurfaceChanged(JNIEnv *env, jclass cls, jint width, jint height) {
    say(env, "onSurfaceChanged", "dd", width, height);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_process(JNIEnv *env, jclass cls) {
    say(env, "process", "");
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_shutdown(JNIEnv *env, jclass cls) {
    say(env, "shutdown", "");
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onPurchaseFinish(JNIEnv *env, jclass cls, jobjectArray productIds, jintArray states, jobjectArray tokens, jobjectArray receipts, jobjectArray signatures, jlong callbackId, jint result) {
    say(env, "onPurchaseFinish", "aaaaald", "String", productIds, "int", states, "String", tokens, "byte[]", receipts, "String", signatures, callbackId, result);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onPurchaseConsumed(JNIEnv *env, jclass cls, jstring productId, jboolean success, jstring token, jlong callbackId, jint result) {
    say(env, "onPurchaseConsumed", "sbsld", productId, success, token, callbackId, result);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onPurchaseRequestProductInfoFinish(JNIEnv *env, jclass cls, jobjectArray productIds, jobjectArray titles, jobjectArray prices, jbooleanArray flags, jlong callbackId) {
    say(env, "onPurchaseRequestProductInfoFinish", "aaaal", "String", productIds, "String", titles, "String", prices, "boolean", flags, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onFacebookResult(JNIEnv *env, jclass cls, jboolean success, jlong callbackId, jbyteArray data, jint size) {
    say(env, "onFacebookResult", "blad", success, callbackId, "byte", data, size);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onSendComplete(JNIEnv *env, jclass cls, jbyteArray data, jint size, jlong callbackId) {
    say(env, "onSendComplete", "adl", "byte", data, size, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onDownloadComplete(JNIEnv *env, jclass cls, jstring url, jlong callbackId, jbyteArray data, jint size) {
    say(env, "onDownloadComplete", "slad", url, callbackId, "byte", data, size);
}

JNIEXPORT jboolean JNICALL Java_com_evriren_AMTRoot_onDownloadStreaming(JNIEnv *env, jclass cls, jstring url, jlong callbackId, jbyteArray data, jint size) {
    say(env, "onDownloadStreaming", "slad", url, callbackId, "byte", data, size);
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_evriren_AMTRoot_onDownloadProgress(JNIEnv *env, jclass cls, jstring url, jlong callbackId, jint loaded, jint total) {
    say(env, "onDownloadProgress", "sldd", url, callbackId, loaded, total);
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onRequestDataSizeComplete(JNIEnv *env, jclass cls, jstring url, jlong callbackId, jint size) {
    say(env, "onRequestDataSizeComplete", "sld", url, callbackId, size);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onTextEntered(JNIEnv *env, jclass cls, jstring text, jlong callbackId, jboolean done) {
    say(env, "onTextEntered", "slb", text, callbackId, done);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onBackBtnPressed(JNIEnv *env, jclass cls) {
    say(env, "onBackBtnPressed", "");
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onAdReward(JNIEnv *env, jclass cls, jint type, jint amount, jlong callbackId) {
    say(env, "onAdReward", "ddl", type, amount, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onAdPrepared(JNIEnv *env, jclass cls, jint type, jstring placement, jboolean success, jlong callbackId) {
    say(env, "onAdPrepared", "dsbl", type, placement, success, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterAchievementUpdated(JNIEnv *env, jclass cls, jboolean success, jstring achievementId, jlong callbackId) {
    say(env, "onGameCenterAchievementUpdated", "bsl", success, achievementId, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterLoggedInStatusChanged(JNIEnv *env, jclass cls, jboolean loggedIn, jboolean changed, jlong callbackId) {
    say(env, "onGameCenterLoggedInStatusChanged", "bbl", loggedIn, changed, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterLoadAchievementsComplete(JNIEnv *env, jclass cls, jboolean success, jobjectArray ids, jobjectArray names, jobjectArray descriptions, jdoubleArray progress, jbooleanArray unlocked, jbooleanArray hidden, jlong callbackId) {
    say(env, "onGameCenterLoadAchievementsComplete", "baaaaaal", success, "String", ids, "String", names, "String", descriptions, "double", progress, "boolean", unlocked, "boolean", hidden, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterLoadGameFinished(JNIEnv *env, jclass cls, jbyteArray data, jstring saveName, jlong callbackId) {
    say(env, "onGameCenterLoadGameFinished", "asl", "byte", data, saveName, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterSaveGameFinished(JNIEnv *env, jclass cls, jboolean success, jstring saveName, jlong callbackId) {
    say(env, "onGameCenterSaveGameFinished", "bsl", success, saveName, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterGetFriendsComplete(JNIEnv *env, jclass cls, jstring friends, jlong callbackId) {
    say(env, "onGameCenterGetFriendsComplete", "sl", friends, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onReceivePushNotification(JNIEnv *env, jclass cls, jstring message) {
    say(env, "onReceivePushNotification", "s", message);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onReceiveLocalNotification(JNIEnv *env, jclass cls, jint tag) {
    say(env, "onReceiveLocalNotification", "d", tag);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onMessageBoxClosed(JNIEnv *env, jclass cls, jlong callbackId) {
    say(env, "onMessageBoxClosed", "l", callbackId);
}

JNIEXPORT jstring JNICALL Java_com_evriren_AMTRoot_getAdServiceParams(JNIEnv *env, jclass cls, jint type) {
    say(env, "getAdServiceParams", "d", type);
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_evriren_AMTRoot_getTapjoyParams(JNIEnv *env, jclass cls) {
    say(env, "getTapjoyParams", "");
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onTapjoyUpdateCurrency(JNIEnv *env, jclass cls) {
    say(env, "onTapjoyUpdateCurrency", "");
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onTapjoySpendCurrency(JNIEnv *env, jclass cls, jlong callbackId, jint balance) {
    say(env, "onTapjoySpendCurrency", "ld", callbackId, balance);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onRegisterPushNotification(JNIEnv *env, jclass cls, jboolean success, jstring token, jlong callbackId) {
    say(env, "onRegisterPushNotification", "bsl", success, token, callbackId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onAnalyticsConversionData(JNIEnv *env, jclass cls, jint type, jstring data, jlong callbackId) {
    say(env, "onAnalyticsConversionData", "dsl", type, data, callbackId);
}

JNIEXPORT jlong JNICALL Java_com_evriren_AMTRoot_createGSQueue(JNIEnv *env, jclass cls, jint queueType, jboolean sequential, jint maxRequests, jint timeout, jboolean retry) {
    say(env, "createGSQueue", "dbddb", queueType, sequential, maxRequests, timeout, retry);
    return 0;
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_removeGSQueue(JNIEnv *env, jclass cls, jlong queueId) {
    say(env, "removeGSQueue", "l", queueId);
}

JNIEXPORT jlong JNICALL Java_com_evriren_AMTRoot_makeGSRequest(JNIEnv *env, jclass cls, jstring url, jstring body, jlong queueId) {
    say(env, "makeGSRequest", "ssl", url, body, queueId);
    return 0;
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_cancelGSRequest(JNIEnv *env, jclass cls, jlong requestId) {
    say(env, "cancelGSRequest", "l", requestId);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onRenderTextComplete(JNIEnv *env, jclass cls, jobject bitmap, jint width, jint height) {
    say(env, "onRenderTextComplete", "odd", "Bitmap", width, height);
}
