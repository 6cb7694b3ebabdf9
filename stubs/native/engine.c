/*
 * Stand-in for the game's native engine (libengine.so): implements every native method of
 * com.evriren.AMTRoot. Each call prints one flushed line with its name and arguments, so a run shows
 * what the engine received; the lines are also kept for the tests (com.evriren.EngineLog.take).
 * init answers true, makeGSRequest refuses (0: no game server here); the others answer plainly
 * (false, 0, an empty string).
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char *kept = NULL;
static size_t keptLen = 0;

static void emit(FILE *m, char **line, size_t *len) {
    fclose(m);
    printf("%s\n", *line);
    fflush(stdout);
    pthread_mutex_lock(&lock);
    char *grown = realloc(kept, keptLen + *len + 2);
    if (grown != NULL) {
        kept = grown;
        memcpy(kept + keptLen, *line, *len);
        keptLen += *len;
        kept[keptLen++] = '\n';
        kept[keptLen] = 0;
    }
    pthread_mutex_unlock(&lock);
    free(*line);
}

static void str(JNIEnv *env, FILE *m, jstring s) {
    if (s == NULL) { fprintf(m, "null"); return; }
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    fprintf(m, "\"%s\"", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static void arr(JNIEnv *env, FILE *m, jarray a, const char *type) {
    if (a == NULL) { fprintf(m, "null"); return; }
    fprintf(m, "%s[%d]", type, (int) (*env)->GetArrayLength(env, a));
}

static void floats(JNIEnv *env, FILE *m, jfloatArray a) {
    if (a == NULL) { fprintf(m, "null"); return; }
    jsize n = (*env)->GetArrayLength(env, a);
    jfloat *v = (*env)->GetFloatArrayElements(env, a, NULL);
    fprintf(m, "[");
    for (jsize i = 0; i < n; i++) fprintf(m, i ? ", %g" : "%g", v[i]);
    fprintf(m, "]");
    (*env)->ReleaseFloatArrayElements(env, a, v, JNI_ABORT);
}

/* For the tests: the lines since the last call, and forgets them. */
JNIEXPORT jstring JNICALL Java_com_evriren_EngineLog_take(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    jstring s = (*env)->NewStringUTF(env, kept != NULL ? kept : "");
    keptLen = 0;
    if (kept != NULL) kept[0] = 0;
    pthread_mutex_unlock(&lock);
    return s;
}

JNIEXPORT jboolean JNICALL Java_com_evriren_AMTRoot_init(JNIEnv *env, jclass cls, jobject assets, jstring contentDir, jstring dataDir, jstring cacheDir, jstring saveDir, jstring internalDir, jstring language, jstring country, jfloat densityScaleFactor, jint ctxWidth, jint ctxHeight) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "init(");
    fprintf(m, "AssetManager");
    fprintf(m, ", ");
    str(env, m, contentDir);
    fprintf(m, ", ");
    str(env, m, dataDir);
    fprintf(m, ", ");
    str(env, m, cacheDir);
    fprintf(m, ", ");
    str(env, m, saveDir);
    fprintf(m, ", ");
    str(env, m, internalDir);
    fprintf(m, ", ");
    str(env, m, language);
    fprintf(m, ", ");
    str(env, m, country);
    fprintf(m, ", ");
    fprintf(m, "%g", (double) densityScaleFactor);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) ctxWidth);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) ctxHeight);
    fprintf(m, ")");
    emit(m, &line, &len);
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_com_evriren_AMTRoot_multiplayerNeedRunInBg(JNIEnv *env, jclass cls) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "multiplayerNeedRunInBg(");
    fprintf(m, ")");
    emit(m, &line, &len);
    return 0;
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onEnterBackground(JNIEnv *env, jclass cls) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onEnterBackground(");
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onResumeForeground(JNIEnv *env, jclass cls) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onResumeForeground(");
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onActivate(JNIEnv *env, jclass cls) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onActivate(");
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onDeactivate(JNIEnv *env, jclass cls) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onDeactivate(");
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onInputEvent(JNIEnv *env, jclass cls, jfloatArray points, jint pointCount, jfloatArray extraPoints, jint extraCount, jint action) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onInputEvent(");
    floats(env, m, points);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) pointCount);
    fprintf(m, ", ");
    floats(env, m, extraPoints);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) extraCount);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) action);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onSurfaceChanged(JNIEnv *env, jclass cls, jint width, jint height) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onSurfaceChanged(");
    fprintf(m, "%d", (int) width);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) height);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_process(JNIEnv *env, jclass cls) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "process(");
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_shutdown(JNIEnv *env, jclass cls) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "shutdown(");
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onPurchaseFinish(JNIEnv *env, jclass cls, jobjectArray productIds, jintArray states, jobjectArray tokens, jobjectArray receipts, jobjectArray signatures, jlong callbackId, jint result) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onPurchaseFinish(");
    arr(env, m, productIds, "String");
    fprintf(m, ", ");
    arr(env, m, states, "int");
    fprintf(m, ", ");
    arr(env, m, tokens, "String");
    fprintf(m, ", ");
    arr(env, m, receipts, "byte[]");
    fprintf(m, ", ");
    arr(env, m, signatures, "String");
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) result);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onPurchaseConsumed(JNIEnv *env, jclass cls, jstring productId, jboolean success, jstring token, jlong callbackId, jint result) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onPurchaseConsumed(");
    str(env, m, productId);
    fprintf(m, ", ");
    fprintf(m, "%s", success ? "true" : "false");
    fprintf(m, ", ");
    str(env, m, token);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) result);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onPurchaseRequestProductInfoFinish(JNIEnv *env, jclass cls, jobjectArray productIds, jobjectArray titles, jobjectArray prices, jbooleanArray flags, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onPurchaseRequestProductInfoFinish(");
    arr(env, m, productIds, "String");
    fprintf(m, ", ");
    arr(env, m, titles, "String");
    fprintf(m, ", ");
    arr(env, m, prices, "String");
    fprintf(m, ", ");
    arr(env, m, flags, "boolean");
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onFacebookResult(JNIEnv *env, jclass cls, jboolean success, jlong callbackId, jbyteArray data, jint size) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onFacebookResult(");
    fprintf(m, "%s", success ? "true" : "false");
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ", ");
    arr(env, m, data, "byte");
    fprintf(m, ", ");
    fprintf(m, "%d", (int) size);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onSendComplete(JNIEnv *env, jclass cls, jbyteArray data, jint size, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onSendComplete(");
    arr(env, m, data, "byte");
    fprintf(m, ", ");
    fprintf(m, "%d", (int) size);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onDownloadComplete(JNIEnv *env, jclass cls, jstring url, jlong callbackId, jbyteArray data, jint size) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onDownloadComplete(");
    str(env, m, url);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ", ");
    arr(env, m, data, "byte");
    fprintf(m, ", ");
    fprintf(m, "%d", (int) size);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT jboolean JNICALL Java_com_evriren_AMTRoot_onDownloadStreaming(JNIEnv *env, jclass cls, jstring url, jlong callbackId, jbyteArray data, jint size) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onDownloadStreaming(");
    str(env, m, url);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ", ");
    arr(env, m, data, "byte");
    fprintf(m, ", ");
    fprintf(m, "%d", (int) size);
    fprintf(m, ")");
    emit(m, &line, &len);
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_evriren_AMTRoot_onDownloadProgress(JNIEnv *env, jclass cls, jstring url, jlong callbackId, jint loaded, jint total) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onDownloadProgress(");
    str(env, m, url);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) loaded);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) total);
    fprintf(m, ")");
    emit(m, &line, &len);
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onRequestDataSizeComplete(JNIEnv *env, jclass cls, jstring url, jlong callbackId, jint size) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onRequestDataSizeComplete(");
    str(env, m, url);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) size);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onTextEntered(JNIEnv *env, jclass cls, jstring text, jlong callbackId, jboolean done) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onTextEntered(");
    str(env, m, text);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ", ");
    fprintf(m, "%s", done ? "true" : "false");
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onBackBtnPressed(JNIEnv *env, jclass cls) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onBackBtnPressed(");
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onAdReward(JNIEnv *env, jclass cls, jint type, jint amount, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onAdReward(");
    fprintf(m, "%d", (int) type);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) amount);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onAdPrepared(JNIEnv *env, jclass cls, jint type, jstring placement, jboolean success, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onAdPrepared(");
    fprintf(m, "%d", (int) type);
    fprintf(m, ", ");
    str(env, m, placement);
    fprintf(m, ", ");
    fprintf(m, "%s", success ? "true" : "false");
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterAchievementUpdated(JNIEnv *env, jclass cls, jboolean success, jstring achievementId, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onGameCenterAchievementUpdated(");
    fprintf(m, "%s", success ? "true" : "false");
    fprintf(m, ", ");
    str(env, m, achievementId);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterLoggedInStatusChanged(JNIEnv *env, jclass cls, jboolean loggedIn, jboolean changed, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onGameCenterLoggedInStatusChanged(");
    fprintf(m, "%s", loggedIn ? "true" : "false");
    fprintf(m, ", ");
    fprintf(m, "%s", changed ? "true" : "false");
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterLoadAchievementsComplete(JNIEnv *env, jclass cls, jboolean success, jobjectArray ids, jobjectArray names, jobjectArray descriptions, jdoubleArray progress, jbooleanArray unlocked, jbooleanArray hidden, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onGameCenterLoadAchievementsComplete(");
    fprintf(m, "%s", success ? "true" : "false");
    fprintf(m, ", ");
    arr(env, m, ids, "String");
    fprintf(m, ", ");
    arr(env, m, names, "String");
    fprintf(m, ", ");
    arr(env, m, descriptions, "String");
    fprintf(m, ", ");
    arr(env, m, progress, "double");
    fprintf(m, ", ");
    arr(env, m, unlocked, "boolean");
    fprintf(m, ", ");
    arr(env, m, hidden, "boolean");
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterLoadGameFinished(JNIEnv *env, jclass cls, jbyteArray data, jstring saveName, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onGameCenterLoadGameFinished(");
    arr(env, m, data, "byte");
    fprintf(m, ", ");
    str(env, m, saveName);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterSaveGameFinished(JNIEnv *env, jclass cls, jboolean success, jstring saveName, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onGameCenterSaveGameFinished(");
    fprintf(m, "%s", success ? "true" : "false");
    fprintf(m, ", ");
    str(env, m, saveName);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onGameCenterGetFriendsComplete(JNIEnv *env, jclass cls, jstring friends, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onGameCenterGetFriendsComplete(");
    str(env, m, friends);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onReceivePushNotification(JNIEnv *env, jclass cls, jstring message) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onReceivePushNotification(");
    str(env, m, message);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onReceiveLocalNotification(JNIEnv *env, jclass cls, jint tag) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onReceiveLocalNotification(");
    fprintf(m, "%d", (int) tag);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onMessageBoxClosed(JNIEnv *env, jclass cls, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onMessageBoxClosed(");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT jstring JNICALL Java_com_evriren_AMTRoot_getAdServiceParams(JNIEnv *env, jclass cls, jint type) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "getAdServiceParams(");
    fprintf(m, "%d", (int) type);
    fprintf(m, ")");
    emit(m, &line, &len);
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_evriren_AMTRoot_getTapjoyParams(JNIEnv *env, jclass cls) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "getTapjoyParams(");
    fprintf(m, ")");
    emit(m, &line, &len);
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onTapjoyUpdateCurrency(JNIEnv *env, jclass cls) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onTapjoyUpdateCurrency(");
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onTapjoySpendCurrency(JNIEnv *env, jclass cls, jlong callbackId, jint balance) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onTapjoySpendCurrency(");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) balance);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onRegisterPushNotification(JNIEnv *env, jclass cls, jboolean success, jstring token, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onRegisterPushNotification(");
    fprintf(m, "%s", success ? "true" : "false");
    fprintf(m, ", ");
    str(env, m, token);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onAnalyticsConversionData(JNIEnv *env, jclass cls, jint type, jstring data, jlong callbackId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onAnalyticsConversionData(");
    fprintf(m, "%d", (int) type);
    fprintf(m, ", ");
    str(env, m, data);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) callbackId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT jlong JNICALL Java_com_evriren_AMTRoot_createGSQueue(JNIEnv *env, jclass cls, jint queueType, jboolean sequential, jint maxRequests, jint timeout, jboolean retry) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "createGSQueue(");
    fprintf(m, "%d", (int) queueType);
    fprintf(m, ", ");
    fprintf(m, "%s", sequential ? "true" : "false");
    fprintf(m, ", ");
    fprintf(m, "%d", (int) maxRequests);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) timeout);
    fprintf(m, ", ");
    fprintf(m, "%s", retry ? "true" : "false");
    fprintf(m, ")");
    emit(m, &line, &len);
    return 0;
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_removeGSQueue(JNIEnv *env, jclass cls, jlong queueId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "removeGSQueue(");
    fprintf(m, "%lld", (long long) queueId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT jlong JNICALL Java_com_evriren_AMTRoot_makeGSRequest(JNIEnv *env, jclass cls, jstring url, jstring body, jlong queueId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "makeGSRequest(");
    str(env, m, url);
    fprintf(m, ", ");
    str(env, m, body);
    fprintf(m, ", ");
    fprintf(m, "%lld", (long long) queueId);
    fprintf(m, ")");
    emit(m, &line, &len);
    return 0;
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_cancelGSRequest(JNIEnv *env, jclass cls, jlong requestId) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "cancelGSRequest(");
    fprintf(m, "%lld", (long long) requestId);
    fprintf(m, ")");
    emit(m, &line, &len);
}

JNIEXPORT void JNICALL Java_com_evriren_AMTRoot_onRenderTextComplete(JNIEnv *env, jclass cls, jobject bitmap, jint width, jint height) {
    char *line; size_t len; FILE *m = open_memstream(&line, &len);
    fprintf(m, "onRenderTextComplete(");
    fprintf(m, "Bitmap");
    fprintf(m, ", ");
    fprintf(m, "%d", (int) width);
    fprintf(m, ", ");
    fprintf(m, "%d", (int) height);
    fprintf(m, ")");
    emit(m, &line, &len);
}
