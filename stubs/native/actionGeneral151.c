/*
 * Stand-in for libactionGeneral151.so, the generalActions library's native helper loaded by
 * ssOiGeneralClassux151 (003_part) from oracle.installer.NatLibDir: the process environment
 * ("NAME=VALUE" for setenv) and chdir, done with the C library.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

JNIEXPORT void JNICALL Java_ssOiGeneralClassux151_setenv(JNIEnv *env, jobject self, jstring nv)
{
    const char *s;
    char *copy, *eq;

    if (nv == NULL)
        return;
    s = (*env)->GetStringUTFChars(env, nv, NULL);
    copy = strdup(s);
    (*env)->ReleaseStringUTFChars(env, nv, s);
    if (copy == NULL)
        return;
    eq = strchr(copy, '=');
    if (eq != NULL) {
        *eq = '\0';
        setenv(copy, eq + 1, 1);
    }
    free(copy);
}

JNIEXPORT jstring JNICALL Java_ssOiGeneralClassux151_getenv(JNIEnv *env, jobject self, jstring name)
{
    const char *n, *v;

    if (name == NULL)
        return NULL;
    n = (*env)->GetStringUTFChars(env, name, NULL);
    v = getenv(n);
    (*env)->ReleaseStringUTFChars(env, name, n);
    return v == NULL ? NULL : (*env)->NewStringUTF(env, v);
}

/* A directory that cannot be entered raises an error the caller reports as ChangeDirException. */
JNIEXPORT void JNICALL Java_ssOiGeneralClassux151_changeDir(JNIEnv *env, jobject self, jstring dir)
{
    const char *d;
    int rc;

    if (dir == NULL)
        return;
    d = (*env)->GetStringUTFChars(env, dir, NULL);
    rc = chdir(d);
    (*env)->ReleaseStringUTFChars(env, dir, d);
    if (rc != 0) {
        jclass ex = (*env)->FindClass(env, "java/io/IOException");
        if (ex != NULL)
            (*env)->ThrowNew(env, ex, "chdir failed");
    }
}
