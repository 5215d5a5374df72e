/*
 * Stand-in for libactionUnix151.so, the unixActions library's native helper loaded by
 * ssOiGenClassux151 (003_part) from oracle.installer.NatLibDir: shell commands, chdir, chmod,
 * cwd, symbolic links, touch and make, done with the C library.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <fcntl.h>
#include <unistd.h>
#include <limits.h>
#include <sys/stat.h>
#include <sys/wait.h>

static int status(int rc)
{
    if (rc == -1 || !WIFEXITED(rc))
        return -1;
    return WEXITSTATUS(rc);
}

JNIEXPORT jint JNICALL Java_ssOiGenClassux151_sysFunction(JNIEnv *env, jobject self, jstring cmd)
{
    const char *c;
    int rc;

    if (cmd == NULL)
        return -1;
    c = (*env)->GetStringUTFChars(env, cmd, NULL);
    rc = status(system(c));
    (*env)->ReleaseStringUTFChars(env, cmd, c);
    return rc;
}

JNIEXPORT jint JNICALL Java_ssOiGenClassux151_changeDir(JNIEnv *env, jobject self, jstring dir)
{
    const char *d;
    int rc;

    if (dir == NULL)
        return -1;
    d = (*env)->GetStringUTFChars(env, dir, NULL);
    rc = chdir(d) == 0 ? 0 : -1;
    (*env)->ReleaseStringUTFChars(env, dir, d);
    return rc;
}

JNIEXPORT jint JNICALL Java_ssOiGenClassux151_changePermission(JNIEnv *env, jobject self,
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

JNIEXPORT jstring JNICALL Java_ssOiGenClassux151_getCurrentWorkingDir(JNIEnv *env, jobject self)
{
    char buf[PATH_MAX];

    if (getcwd(buf, sizeof buf) == NULL)
        return NULL;
    return (*env)->NewStringUTF(env, buf);
}

/* Makes destination a symbolic link to source. */
JNIEXPORT jint JNICALL Java_ssOiGenClassux151_createLinkFunction(JNIEnv *env, jobject self,
                                                                jstring source, jstring dest)
{
    const char *s, *d;
    int rc;

    if (source == NULL || dest == NULL)
        return -1;
    s = (*env)->GetStringUTFChars(env, source, NULL);
    d = (*env)->GetStringUTFChars(env, dest, NULL);
    rc = symlink(s, d) == 0 ? 0 : -1;
    (*env)->ReleaseStringUTFChars(env, dest, d);
    (*env)->ReleaseStringUTFChars(env, source, s);
    return rc;
}

/* Creates the file if needed and sets its times to now. */
JNIEXPORT jint JNICALL Java_ssOiGenClassux151_touchFileFunction(JNIEnv *env, jobject self,
                                                               jstring file)
{
    const char *f;
    int fd, rc = -1;

    if (file == NULL)
        return -1;
    f = (*env)->GetStringUTFChars(env, file, NULL);
    fd = open(f, O_WRONLY | O_CREAT, 0666);
    if (fd != -1) {
        rc = futimens(fd, NULL) == 0 ? 0 : -1;
        close(fd);
    }
    (*env)->ReleaseStringUTFChars(env, file, f);
    return rc;
}

/* Runs "make -f MAKEFILE ARGUMENTS" through the shell; its exit status. */
JNIEXPORT jint JNICALL Java_ssOiGenClassux151_executeMakeFile(JNIEnv *env, jobject self,
                                                             jstring makeFile, jstring args)
{
    const char *m, *a = "";
    char *cmd;
    int rc = -1;

    if (makeFile == NULL)
        return -1;
    m = (*env)->GetStringUTFChars(env, makeFile, NULL);
    if (args != NULL)
        a = (*env)->GetStringUTFChars(env, args, NULL);
    cmd = malloc(strlen(m) + strlen(a) + 16);
    if (cmd != NULL) {
        sprintf(cmd, "make -f '%s' %s", m, a);
        rc = status(system(cmd));
        free(cmd);
    }
    if (args != NULL)
        (*env)->ReleaseStringUTFChars(env, args, a);
    (*env)->ReleaseStringUTFChars(env, makeFile, m);
    return rc;
}
