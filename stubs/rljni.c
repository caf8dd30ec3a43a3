/*
 * Stand-in for the native engine (librlbase and its JNI layer librljni), which is not rebuilt here.
 * It implements just the native methods that the Java code calls: each writes one line through
 * android.util.Log under the tag "rl", naming the call and the values that it reads from the object
 * it is handed, and returns WEOK (0). Reading app.conf, copying resources and drawing are left to
 * the real engine.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define WEOK 0

static void rl_log(JNIEnv *env, const char *fmt, ...)
{
	char line[256];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(line, sizeof(line), fmt, ap);
	va_end(ap);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID v = (*env)->GetStaticMethodID(env, log, "v", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, v, (*env)->NewStringUTF(env, "rl"), (*env)->NewStringUTF(env, line));
}

static jint int_field(JNIEnv *env, jobject obj, const char *name)
{
	return (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, "I"));
}

static jfloat float_field(JNIEnv *env, jobject obj, const char *name)
{
	return (*env)->GetFloatField(env, obj, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, obj), name, "F"));
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_AppConf_jniLoadConfFile(JNIEnv *env, jobject conf, jobject as)
{
	rl_log(env, "jniLoadConfFile");
	return WEOK;
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_AssetResController_jniCopyResToSdcard(JNIEnv *env, jobject arc, jobject as)
{
	rl_log(env, "jniCopyResToSdcard");
	return WEOK;
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_MainActivity_jniInitApp(JNIEnv *env, jobject act, jobject as)
{
	rl_log(env, "jniInitApp");
	return WEOK;
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_MainActivity_jniPauseApp(JNIEnv *env, jobject act)
{
	rl_log(env, "jniPauseApp");
	return WEOK;
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_MainActivity_jniResumeApp(JNIEnv *env, jobject act)
{
	rl_log(env, "jniResumeApp");
	return WEOK;
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_MainActivity_jniExitApp(JNIEnv *env, jobject act)
{
	rl_log(env, "jniExitApp");
	return WEOK;
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_MainGLRenderer_jniOnSurfaceCreated(JNIEnv *env, jobject r)
{
	rl_log(env, "jniOnSurfaceCreated");
	return WEOK;
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_MainGLRenderer_jniOnSurfaceChanged(JNIEnv *env, jobject r, jobject conf)
{
	jclass c = (*env)->GetObjectClass(env, conf);
	jboolean landscape = (*env)->GetBooleanField(env, conf, (*env)->GetFieldID(env, c, "mScreenLandscape", "Z"));
	rl_log(env, "jniOnSurfaceChanged width=%d height=%d landscape=%s", int_field(env, conf, "mScreenWidth"),
		int_field(env, conf, "mScreenHeight"), landscape ? "true" : "false");
	return WEOK;
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_MainGLRenderer_jniOnDrawFrame(JNIEnv *env, jobject r)
{
	rl_log(env, "jniOnDrawFrame");
	return WEOK;
}

JNIEXPORT void JNICALL Java_com_veldenex_eviltrek_MainGLRenderer_jniProcessInput(JNIEnv *env, jobject r)
{
	rl_log(env, "jniProcessInput");
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_InputEvent_jniSetInputEvent(JNIEnv *env, jobject ev)
{
	rl_log(env, "jniSetInputEvent action=%d index=%d id=%d count=%d", int_field(env, ev, "mMaskedAction"),
		int_field(env, ev, "mPointerIndex"), int_field(env, ev, "mPointerId"), int_field(env, ev, "mPointerCount"));
	return WEOK;
}

JNIEXPORT jint JNICALL Java_com_veldenex_eviltrek_TouchData_jniSetTouchData(JNIEnv *env, jobject td)
{
	rl_log(env, "jniSetTouchData id=%d index=%d action=%d x=%.1f y=%.1f", int_field(env, td, "mId"),
		int_field(env, td, "mIndex"), int_field(env, td, "mMaskedAction"), float_field(env, td, "mX"),
		float_field(env, td, "mY"));
	return WEOK;
}
