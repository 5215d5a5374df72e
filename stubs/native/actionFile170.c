/*
 * Stand-in for libactionFile170.so, the fileActions library's native helper loaded by
 * ssOiFileClassux170 (003_part) from oracle.installer.NatLibDir: chmod/chown/chgrp, the mode of
 * a file, the time of a file and a shell command, done with the C library.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <pwd.h>
#include <grp.h>
#include <unistd.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <sys/wait.h>

/* Exit status of a system(3) run, or -1 when the shell could not be run. */
static int runCommand(JNIEnv *env, jstring cmd)
{
    const char *c;
    int rc;

    if (cmd == NULL)
        return -1;
    c = (*env)->GetStringUTFChars(env, cmd, NULL);
    rc = system(c);
    (*env)->ReleaseStringUTFChars(env, cmd, c);
    if (rc == -1 || !WIFEXITED(rc))
        return -1;
    return WEXITSTATUS(rc);
}

/* A user or group name, or its number; -1 when unknown. */
static long idOf(const char *name, int isGroup)
{
    char *end;
    long id = strtol(name, &end, 10);

    if (*name != '\0' && *end == '\0')
        return id;
    if (isGroup) {
        struct group *gr = getgrnam(name);
        return gr == NULL ? -1 : (long) gr->gr_gid;
    } else {
        struct passwd *pw = getpwnam(name);
        return pw == NULL ? -1 : (long) pw->pw_uid;
    }
}

/* chown(2) with the named owner and/or group (NULL leaves it as it is). */
static int changeIds(JNIEnv *env, jstring file, jstring owner, jstring group)
{
    const char *f, *o = NULL, *g = NULL;
    long uid = -1, gid = -1;
    int rc = -1;

    if (file == NULL)
        return -1;
    f = (*env)->GetStringUTFChars(env, file, NULL);
    if (owner != NULL)
        o = (*env)->GetStringUTFChars(env, owner, NULL);
    if (group != NULL)
        g = (*env)->GetStringUTFChars(env, group, NULL);
    if (o != NULL)
        uid = idOf(o, 0);
    if (g != NULL)
        gid = idOf(g, 1);
    if ((o == NULL || uid != -1) && (g == NULL || gid != -1))
        rc = chown(f, (uid_t) uid, (gid_t) gid) == 0 ? 0 : -1;
    if (g != NULL)
        (*env)->ReleaseStringUTFChars(env, group, g);
    if (o != NULL)
        (*env)->ReleaseStringUTFChars(env, owner, o);
    (*env)->ReleaseStringUTFChars(env, file, f);
    return rc;
}

JNIEXPORT jint JNICALL Java_ssOiFileClassux170_sysFunction(JNIEnv *env, jobject self, jstring cmd)
{
    return runCommand(env, cmd);
}

JNIEXPORT jint JNICALL Java_ssOiFileClassux170_changeOwner(JNIEnv *env, jobject self,
                                                          jstring file, jstring owner)
{
    return changeIds(env, file, owner, NULL);
}

JNIEXPORT jint JNICALL Java_ssOiFileClassux170_changeGroup(JNIEnv *env, jobject self,
                                                          jstring file, jstring group)
{
    return changeIds(env, file, NULL, group);
}

JNIEXPORT jint JNICALL Java_ssOiFileClassux170_changeOwnerAndGroup(JNIEnv *env, jobject self,
                                                                  jstring file, jstring owner,
                                                                  jstring group)
{
    return changeIds(env, file, owner, group);
}

JNIEXPORT jint JNICALL Java_ssOiFileClassux170_changePermission(JNIEnv *env, jobject self,
                                                               jstring file, jint mode)
{
    const char *f;
    int rc;

    if (file == NULL)
        return -1;
    f = (*env)->GetStringUTFChars(env, file, NULL);
    rc = chmod(f, (mode_t) mode) == 0 ? 0 : -1;
    (*env)->ReleaseStringUTFChars(env, file, f);
    return rc;
}

/* The permission bits of the file, or -1. */
JNIEXPORT jint JNICALL Java_ssOiFileClassux170_getPermission(JNIEnv *env, jobject self,
                                                            jstring file)
{
    const char *f;
    struct stat st;
    int rc;

    if (file == NULL)
        return -1;
    f = (*env)->GetStringUTFChars(env, file, NULL);
    rc = stat(f, &st) == 0 ? (int) (st.st_mode & 07777) : -1;
    (*env)->ReleaseStringUTFChars(env, file, f);
    return rc;
}

/* Sets access and modification time to the given local time (month 1-12). */
JNIEXPORT void JNICALL Java_ssOiFileClassux170_setFileTime(JNIEnv *env, jobject self, jstring file,
                                                          jint year, jint month, jint day,
                                                          jint hour, jint minute, jint second,
                                                          jint millis)
{
    struct tm tm;
    struct timeval tv[2];
    const char *f;
    int rc = -1;

    memset(&tm, 0, sizeof tm);
    tm.tm_year = year - 1900;
    tm.tm_mon = month - 1;
    tm.tm_mday = day;
    tm.tm_hour = hour;
    tm.tm_min = minute;
    tm.tm_sec = second;
    tm.tm_isdst = -1;
    tv[0].tv_sec = mktime(&tm);
    tv[0].tv_usec = millis * 1000;
    tv[1] = tv[0];
    if (file != NULL && tv[0].tv_sec != (time_t) -1) {
        f = (*env)->GetStringUTFChars(env, file, NULL);
        rc = utimes(f, tv);
        (*env)->ReleaseStringUTFChars(env, file, f);
    }
    if (rc != 0) {
        jclass ex = (*env)->FindClass(env, "oracle/sysman/oii/oiil/OiilNativeException");
        if (ex != NULL)
            (*env)->ThrowNew(env, ex, "setFileTime failed");
    }
}
