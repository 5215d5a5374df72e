/*
 * Stand-in for libqueryGeneral.so, the generalQueries library's native helper loaded by
 * ssOiGeneralQueryux (003_part) from oracle.installer.NatLibDir: the process environment
 * ("NAME=VALUE" for setenv), the cwd, the mounted volumes and their free space, done with the
 * C library.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <limits.h>
#include <mntent.h>
#include <sys/statvfs.h>

JNIEXPORT void JNICALL Java_ssOiGeneralQueryux_setenv(JNIEnv *env, jobject self, jstring nv)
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

JNIEXPORT jstring JNICALL Java_ssOiGeneralQueryux_getenv(JNIEnv *env, jobject self, jstring name)
{
    const char *n, *v;

    if (name == NULL)
        return NULL;
    n = (*env)->GetStringUTFChars(env, name, NULL);
    v = getenv(n);
    (*env)->ReleaseStringUTFChars(env, name, n);
    return v == NULL ? NULL : (*env)->NewStringUTF(env, v);
}

JNIEXPORT jstring JNICALL Java_ssOiGeneralQueryux_GetCurDir(JNIEnv *env, jobject self)
{
    char buf[PATH_MAX];

    if (getcwd(buf, sizeof buf) == NULL)
        return NULL;
    return (*env)->NewStringUTF(env, buf);
}

/* The mount points of /proc/mounts (or /etc/mtab). */
JNIEXPORT jobjectArray JNICALL Java_ssOiGeneralQueryux_GetVolumeList(JNIEnv *env, jclass cls)
{
    FILE *f = setmntent("/proc/mounts", "r");
    struct mntent *m;
    jobjectArray arr;
    jclass strCls;
    int n = 0, i = 0;

    if (f == NULL)
        f = setmntent("/etc/mtab", "r");
    if (f == NULL) {
        jclass ex = (*env)->FindClass(env, "oracle/sysman/oii/oiil/OiilNativeException");
        if (ex != NULL)
            (*env)->ThrowNew(env, ex, "cannot read the mount table");
        return NULL;
    }
    while (getmntent(f) != NULL)
        n++;
    rewind(f);
    strCls = (*env)->FindClass(env, "java/lang/String");
    arr = (*env)->NewObjectArray(env, n, strCls, NULL);
    while (arr != NULL && i < n && (m = getmntent(f)) != NULL) {
        jstring s = (*env)->NewStringUTF(env, m->mnt_dir);
        (*env)->SetObjectArrayElement(env, arr, i++, s);
        (*env)->DeleteLocalRef(env, s);
    }
    endmntent(f);
    return arr;
}

/* Bytes free to an ordinary user on the volume holding the path, or -1. */
JNIEXPORT jlong JNICALL Java_ssOiGeneralQueryux_GetVolumeFreeSpace(JNIEnv *env, jobject self,
                                                                  jstring path)
{
    const char *p;
    struct statvfs sv;
    jlong rc = -1;

    if (path == NULL)
        return -1;
    p = (*env)->GetStringUTFChars(env, path, NULL);
    if (statvfs(p, &sv) == 0)
        rc = (jlong) sv.f_bavail * (jlong) sv.f_frsize;
    (*env)->ReleaseStringUTFChars(env, path, p);
    return rc;
}
