/*
 * Stand-in for the clusterware's srvmocr library (the cluster registry, OCR), loaded by
 * oracle.ops.mgmt.nativesystem.OCRNative as libsrvmocr.so. The registry is a directory tree
 * under $SRVM_OCR_DIR (default /tmp/srvm-ocr-<uid>): the key "A.B.C" is the directory A/B/C,
 * its value the file ".value" in it (none for a key that is not there), a multi-valued key's
 * values the lines of ".values"; listSubKeys answers the names of the sub-keys.
 * A new registry comes formatted with the top-level keys SYSTEM, DATABASE and CRS.
 * Error codes are OCR.OCRJ_PROCR_*.
 */
#pragma GCC diagnostic ignored "-Wformat-truncation"
#include <jni.h>
#include <dirent.h>
#include <errno.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define KEY_NOT_EXISTING 4
#define INVALID_PARAMETER 8
#define SUBKEY_EXISTS 10
#define NULL_KEY_NAME 11
#define IO_ERROR 26

static void set_bool(JNIEnv *env, jobject o, const char *f, jboolean v)
{
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), f, "Z");
    if (id) (*env)->SetBooleanField(env, o, id, v);
}

static void set_int(JNIEnv *env, jobject o, const char *f, jint v)
{
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), f, "I");
    if (id) (*env)->SetIntField(env, o, id, v);
}

static void set_str(JNIEnv *env, jobject o, const char *f, const char *v)
{
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), f, "Ljava/lang/String;");
    if (id) (*env)->SetObjectField(env, o, id, v ? (*env)->NewStringUTF(env, v) : NULL);
}

static void ok(JNIEnv *env, jobject r)
{
    set_bool(env, r, "m_status", JNI_TRUE);
    set_int(env, r, "m_ocrErrCode", 0);
}

static void fail(JNIEnv *env, jobject r, int code, const char *what, const char *key)
{
    char msg[PATH_MAX + 128];
    snprintf(msg, sizeof msg, "PROC-%d: %s [%s]", code, what, key ? key : "");
    set_bool(env, r, "m_status", JNI_FALSE);
    set_int(env, r, "m_ocrErrCode", code);
    set_str(env, r, "m_nativeResultString", msg);
}

static void root(char *buf, size_t len)
{
    const char *dir = getenv("SRVM_OCR_DIR");
    if (dir && *dir)
        snprintf(buf, len, "%s", dir);
    else
        snprintf(buf, len, "/tmp/srvm-ocr-%d", (int) getuid());
}

/* directory of a key; 0 when the name is empty or would leave the tree */
static int key_path(const char *key, char *buf, size_t len)
{
    if (!key || !*key || strstr(key, "..") || strchr(key, '/')) return 0;
    root(buf, len);
    size_t n = strlen(buf);
    snprintf(buf + n, len - n, "/%s", key);
    for (char *p = buf + n + 1; *p; p++)
        if (*p == '.') *p = '/';
    return 1;
}

static int mkdirs(const char *path)
{
    char tmp[PATH_MAX];
    snprintf(tmp, sizeof tmp, "%s", path);
    for (char *p = tmp + 1; *p; p++) {
        if (*p == '/') {
            *p = 0;
            if (mkdir(tmp, 0700) != 0 && errno != EEXIST) return -1;
            *p = '/';
        }
    }
    return (mkdir(tmp, 0700) != 0 && errno != EEXIST) ? -1 : 0;
}

static int is_dir(const char *path)
{
    struct stat st;
    return stat(path, &st) == 0 && S_ISDIR(st.st_mode);
}

static int rmtree(const char *path)
{
    struct stat st;
    if (lstat(path, &st) != 0) return -1;
    if (S_ISDIR(st.st_mode)) {
        DIR *d = opendir(path);
        struct dirent *e;
        char child[PATH_MAX];
        while (d && (e = readdir(d)) != NULL) {
            if (!strcmp(e->d_name, ".") || !strcmp(e->d_name, "..")) continue;
            snprintf(child, sizeof child, "%s/%s", path, e->d_name);
            rmtree(child);
        }
        if (d) closedir(d);
        return rmdir(path);
    }
    return unlink(path);
}

static int copytree(const char *src, const char *dst)
{
    struct stat st;
    if (stat(src, &st) != 0) return -1;
    if (S_ISDIR(st.st_mode)) {
        if (mkdirs(dst) != 0) return -1;
        DIR *d = opendir(src);
        struct dirent *e;
        char s[PATH_MAX], t[PATH_MAX];
        int rc = 0;
        while (d && (e = readdir(d)) != NULL) {
            if (!strcmp(e->d_name, ".") || !strcmp(e->d_name, "..")) continue;
            snprintf(s, sizeof s, "%s/%s", src, e->d_name);
            snprintf(t, sizeof t, "%s/%s", dst, e->d_name);
            rc |= copytree(s, t);
        }
        if (d) closedir(d);
        return rc;
    }
    FILE *in = fopen(src, "r"), *out = fopen(dst, "w");
    int rc = (in && out) ? 0 : -1;
    char buf[4096];
    size_t n;
    while (!rc && (n = fread(buf, 1, sizeof buf, in)) > 0)
        if (fwrite(buf, 1, n, out) != n) rc = -1;
    if (in) fclose(in);
    if (out) fclose(out);
    return rc;
}

/* path of the key (with error reporting); NULL on failure */
static const char *key_dir(JNIEnv *env, jstring key, char *buf, size_t len, jobject r,
                           const char **keyChars)
{
    *keyChars = key ? (*env)->GetStringUTFChars(env, key, NULL) : NULL;
    if (!key_path(*keyChars, buf, len)) {
        fail(env, r, NULL_KEY_NAME, "invalid key name", *keyChars);
        return NULL;
    }
    return buf;
}

static void release(JNIEnv *env, jstring key, const char *chars)
{
    if (chars) (*env)->ReleaseStringUTFChars(env, key, chars);
}

static void write_value(JNIEnv *env, jstring key, jstring value, jobject r)
{
    char path[PATH_MAX], file[PATH_MAX + 16];
    const char *k;
    if (key_dir(env, key, path, sizeof path, r, &k)) {
        const char *v = value ? (*env)->GetStringUTFChars(env, value, NULL) : "";
        snprintf(file, sizeof file, "%s/.value", path);
        FILE *f = (mkdirs(path) == 0) ? fopen(file, "w") : NULL;
        if (f) {
            fputs(v, f);
            fclose(f);
            ok(env, r);
        } else {
            fail(env, r, IO_ERROR, strerror(errno), k);
        }
        if (value) (*env)->ReleaseStringUTFChars(env, value, v);
    }
    release(env, key, k);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_initializeOCRLevel
  (JNIEnv *env, jclass c, jint level, jobject r)
{
    static const char *top[] = { "SYSTEM", "DATABASE", "CRS" };
    char dir[PATH_MAX], key[PATH_MAX + 16];
    root(dir, sizeof dir);
    for (int i = 0; i < 3; i++) {
        snprintf(key, sizeof key, "%s/%s", dir, top[i]);
        if (mkdirs(key) != 0) {
            fail(env, r, IO_ERROR, strerror(errno), key);
            return;
        }
    }
    ok(env, r);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_getKeyValue
  (JNIEnv *env, jclass c, jstring key, jobject r)
{
    char path[PATH_MAX], file[PATH_MAX + 16], buf[8192];
    const char *k;
    jstring value = NULL;
    if (key_dir(env, key, path, sizeof path, r, &k)) {
        snprintf(file, sizeof file, "%s/.value", path);
        FILE *f = fopen(file, "r");
        if (f) {
            size_t n = fread(buf, 1, sizeof buf - 1, f);
            buf[n] = 0;
            fclose(f);
            value = (*env)->NewStringUTF(env, buf);
        }
        ok(env, r);
    }
    release(env, key, k);
    return value;
}

JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_getKeyValues
  (JNIEnv *env, jclass c, jstring key, jobject r)
{
    char path[PATH_MAX], file[PATH_MAX + 16], line[8192];
    const char *k;
    jobjectArray a = NULL;
    if (key_dir(env, key, path, sizeof path, r, &k)) {
        if (!is_dir(path)) {
            fail(env, r, KEY_NOT_EXISTING, "key does not exist", k);
        } else {
            snprintf(file, sizeof file, "%s/.values", path);
            FILE *f = fopen(file, "r");
            int n = 0;
            if (f) {
                while (fgets(line, sizeof line, f)) n++;
                rewind(f);
                a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
                for (int i = 0; i < n && fgets(line, sizeof line, f); i++) {
                    line[strcspn(line, "\n")] = 0;
                    (*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, line));
                }
                fclose(f);
            }
            ok(env, r);
        }
    }
    release(env, key, k);
    return a;
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_setKeyValue
  (JNIEnv *env, jclass c, jstring key, jstring value, jint secType, jstring ancestor,
   jstring user, jstring group, jobject r)
{
    write_value(env, key, value, r);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_setTypeKeyValue
  (JNIEnv *env, jclass c, jstring key, jstring value, jint dataType, jint secType,
   jstring ancestor, jstring user, jstring group, jobject r)
{
    write_value(env, key, value, r);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_setKeyValues
  (JNIEnv *env, jclass c, jstring key, jobjectArray values, jint secType, jstring ancestor,
   jstring user, jstring group, jobject r)
{
    char path[PATH_MAX], file[PATH_MAX + 16];
    const char *k;
    if (key_dir(env, key, path, sizeof path, r, &k)) {
        snprintf(file, sizeof file, "%s/.values", path);
        FILE *f = (mkdirs(path) == 0) ? fopen(file, "w") : NULL;
        if (!f) {
            fail(env, r, IO_ERROR, strerror(errno), k);
        } else {
            jsize n = values ? (*env)->GetArrayLength(env, values) : 0;
            for (jsize i = 0; i < n; i++) {
                jstring s = (jstring) (*env)->GetObjectArrayElement(env, values, i);
                if (!s) continue;
                const char *v = (*env)->GetStringUTFChars(env, s, NULL);
                fprintf(f, "%s\n", v);
                (*env)->ReleaseStringUTFChars(env, s, v);
            }
            fclose(f);
            ok(env, r);
        }
    }
    release(env, key, k);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_createKey
  (JNIEnv *env, jclass c, jstring key, jint secType, jstring ancestor, jstring user,
   jstring group, jobject r)
{
    char path[PATH_MAX];
    const char *k;
    if (key_dir(env, key, path, sizeof path, r, &k)) {
        if (mkdirs(path) == 0) ok(env, r);
        else fail(env, r, IO_ERROR, strerror(errno), k);
    }
    release(env, key, k);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_openKey
  (JNIEnv *env, jclass c, jstring key, jobject r)
{
    char path[PATH_MAX];
    const char *k;
    if (key_dir(env, key, path, sizeof path, r, &k)) {
        if (is_dir(path)) ok(env, r);
        else fail(env, r, KEY_NOT_EXISTING, "key does not exist", k);
    }
    release(env, key, k);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_closeKey
  (JNIEnv *env, jclass c, jobject r)
{
    ok(env, r);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_deleteKey
  (JNIEnv *env, jclass c, jstring key, jboolean force, jobject r)
{
    char path[PATH_MAX];
    const char *k;
    if (key_dir(env, key, path, sizeof path, r, &k)) {
        if (!is_dir(path)) {
            ok(env, r);
        } else if (force) {
            if (rmtree(path) == 0) ok(env, r);
            else fail(env, r, IO_ERROR, strerror(errno), k);
        } else {
            char value[PATH_MAX + 16];
            snprintf(value, sizeof value, "%s/.value", path);
            unlink(value);
            snprintf(value, sizeof value, "%s/.values", path);
            unlink(value);
            if (rmdir(path) == 0) ok(env, r);
            else fail(env, r, SUBKEY_EXISTS, "key has subkeys", k);
        }
    }
    release(env, key, k);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_linkKey
  (JNIEnv *env, jclass c, jstring existing, jstring link, jobject r)
{
    char from[PATH_MAX], to[PATH_MAX];
    const char *e, *l;
    if (key_dir(env, existing, from, sizeof from, r, &e)
        && key_dir(env, link, to, sizeof to, r, &l)) {
        char parent[PATH_MAX];
        snprintf(parent, sizeof parent, "%s", to);
        char *slash = strrchr(parent, '/');
        if (slash) { *slash = 0; mkdirs(parent); }
        if (!is_dir(from)) fail(env, r, KEY_NOT_EXISTING, "key does not exist", e);
        else if (symlink(from, to) == 0) ok(env, r);
        else fail(env, r, IO_ERROR, strerror(errno), l);
        release(env, link, l);
    }
    release(env, existing, e);
}

JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_listSubKeys
  (JNIEnv *env, jclass c, jstring key, jobject r)
{
    char path[PATH_MAX], child[PATH_MAX + 256];
    const char *k;
    jobjectArray a = NULL;
    if (key_dir(env, key, path, sizeof path, r, &k)) {
        DIR *d = opendir(path);
        if (!d) {
            fail(env, r, KEY_NOT_EXISTING, "key does not exist", k);
        } else {
            struct dirent *e;
            int n = 0;
            while ((e = readdir(d)) != NULL) {
                snprintf(child, sizeof child, "%s/%s", path, e->d_name);
                if (e->d_name[0] != '.' && is_dir(child)) n++;
            }
            rewinddir(d);
            a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
            int i = 0;
            while (i < n && (e = readdir(d)) != NULL) {
                snprintf(child, sizeof child, "%s/%s", path, e->d_name);
                if (e->d_name[0] != '.' && is_dir(child))
                    (*env)->SetObjectArrayElement(env, a, i++, (*env)->NewStringUTF(env, e->d_name));
            }
            closedir(d);
            ok(env, r);
        }
    }
    release(env, key, k);
    return a;
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_keyExists
  (JNIEnv *env, jclass c, jstring key, jobject r)
{
    char path[PATH_MAX];
    const char *k;
    jboolean exists = JNI_FALSE;
    if (key_dir(env, key, path, sizeof path, r, &k)) {
        exists = is_dir(path) ? JNI_TRUE : JNI_FALSE;
        ok(env, r);
    }
    release(env, key, k);
    return exists;
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_copyRecurse
  (JNIEnv *env, jclass c, jstring src, jstring dst, jint flags, jobject r)
{
    char from[PATH_MAX], to[PATH_MAX];
    const char *s, *d;
    if (key_dir(env, src, from, sizeof from, r, &s)
        && key_dir(env, dst, to, sizeof to, r, &d)) {
        if (!is_dir(from)) fail(env, r, KEY_NOT_EXISTING, "key does not exist", s);
        else if (copytree(from, to) == 0) ok(env, r);
        else fail(env, r, IO_ERROR, strerror(errno), d);
        release(env, dst, d);
    }
    release(env, src, s);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_OCRNative_terminateOCR
  (JNIEnv *env, jclass c, jobject r)
{
    ok(env, r);
}
