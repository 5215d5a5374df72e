/*
 * Stand-in for the clusterware's srvm library (group services of the GSD daemon), loaded by
 * oracle.ops.mgmt.nativesystem.Native as libsrvm.so. All nodes of this stand-in cluster live on
 * this machine: a group is a directory under $SRVM_GROUP_DIR (default /tmp/srvm-groups-<uid>),
 * a member is a file named after its node holding "port pid"; a member is live while its
 * process runs. The coordinator of a group is its live member with the smallest node name.
 * Events posted to a group are the lines of its file .events, each naming the posting node.
 */
#pragma GCC diagnostic ignored "-Wformat-truncation"
#include <jni.h>
#include <dirent.h>
#include <errno.h>
#include <limits.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/types.h>
#include <unistd.h>

#define NOT_MEMBER 1004

static char s_group[256] = "";   /* group this process registered in */
static int s_seen = 0;           /* events of the group this process has seen */

static void group_root(char *buf, size_t len)
{
    const char *dir = getenv("SRVM_GROUP_DIR");
    if (dir && *dir)
        snprintf(buf, len, "%s", dir);
    else
        snprintf(buf, len, "/tmp/srvm-groups-%d", (int) getuid());
}

static void group_dir(const char *group, char *buf, size_t len)
{
    char root[PATH_MAX];
    group_root(root, sizeof root);
    snprintf(buf, len, "%s/%s", root, group);
}

static void node_name(char *buf, size_t len)
{
    if (gethostname(buf, len) != 0)
        snprintf(buf, len, "localhost");
    buf[len - 1] = 0;
    char *dot = strchr(buf, '.');
    if (dot)
        *dot = 0;
}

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

static void result(JNIEnv *env, jobject r, int ok, int err, const char *text)
{
    if (!r) return;
    set_bool(env, r, "m_status", ok ? JNI_TRUE : JNI_FALSE);
    set_int(env, r, "m_OPSMErrCode", err);
    set_str(env, r, "m_nativeResultString", text);
}

/* reads "port pid" of a member; returns 1 when the member is live */
static int read_member(const char *dir, const char *node, int *port)
{
    char path[PATH_MAX];
    int p = 0, pid = 0;
    snprintf(path, sizeof path, "%s/%s", dir, node);
    FILE *f = fopen(path, "r");
    if (!f) return 0;
    int n = fscanf(f, "%d %d", &p, &pid);
    fclose(f);
    if (n != 2 || pid <= 0) return 0;
    if (kill(pid, 0) != 0 && errno == ESRCH) return 0;
    if (port) *port = p;
    return 1;
}

static int cmp(const void *a, const void *b)
{
    return strcmp(*(char *const *) a, *(char *const *) b);
}

/* live member node names of a group, sorted; returns the count */
static int live_members(const char *group, char ***names)
{
    char dir[PATH_MAX];
    group_dir(group, dir, sizeof dir);
    *names = NULL;
    DIR *d = opendir(dir);
    if (!d) return 0;
    int n = 0, cap = 0;
    struct dirent *e;
    while ((e = readdir(d)) != NULL) {
        if (e->d_name[0] == '.' || !read_member(dir, e->d_name, NULL)) continue;
        if (n == cap) {
            cap = cap ? cap * 2 : 8;
            *names = realloc(*names, cap * sizeof(char *));
        }
        (*names)[n++] = strdup(e->d_name);
    }
    closedir(d);
    if (n) qsort(*names, n, sizeof(char *), cmp);
    return n;
}

static void free_names(char **names, int n)
{
    for (int i = 0; i < n; i++) free(names[i]);
    free(names);
}

/* the group's file of events, .events */
static void events_file(char *file, size_t len)
{
    char dir[PATH_MAX];
    group_dir(s_group, dir, sizeof dir);
    snprintf(file, len, "%s/.events", dir);
}

/* the number of events posted to the group: the lines of its file .events */
static int event_count(char *file, size_t len)
{
    char line[256];
    int n = 0;
    events_file(file, len);
    FILE *f = fopen(file, "r");
    if (!f) return 0;
    while (fgets(line, sizeof line, f)) n++;
    fclose(f);
    return n;
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_Native_initializeDaemon
  (JNIEnv *env, jclass c, jstring group, jint port, jobject r)
{
    char dir[PATH_MAX], root[PATH_MAX], node[256], path[PATH_MAX + 256];
    const char *g = (*env)->GetStringUTFChars(env, group, NULL);
    group_root(root, sizeof root);
    group_dir(g, dir, sizeof dir);
    mkdir(root, 0700);
    mkdir(dir, 0700);
    node_name(node, sizeof node);
    snprintf(path, sizeof path, "%s/%s", dir, node);
    int other = 0;
    if (read_member(dir, node, NULL)) {
        FILE *f = fopen(path, "r");
        int p = 0, pid = 0;
        if (f) { if (fscanf(f, "%d %d", &p, &pid) == 2 && pid != getpid()) other = 1; fclose(f); }
    }
    if (other) {
        result(env, r, 0, NOT_MEMBER, "another daemon of this node is in the group");
    } else {
        FILE *f = fopen(path, "w");
        if (f) {
            fprintf(f, "%d %d\n", (int) port, (int) getpid());
            fclose(f);
            snprintf(s_group, sizeof s_group, "%s", g);
            s_seen = event_count(path, sizeof path);
            result(env, r, 1, 0, "registered");
        } else {
            result(env, r, 0, NOT_MEMBER, strerror(errno));
        }
    }
    (*env)->ReleaseStringUTFChars(env, group, g);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_nativesystem_Native_getLiveDaemon
  (JNIEnv *env, jclass c, jstring group)
{
    const char *g = (*env)->GetStringUTFChars(env, group, NULL);
    char **names;
    int n = live_members(g, &names);
    (*env)->ReleaseStringUTFChars(env, group, g);
    size_t len = 2;
    for (int i = 0; i < n; i++) len += strlen(names[i]) + 1;
    char *buf = malloc(len + 1);
    strcpy(buf, "1");
    for (int i = 0; i < n; i++) { strcat(buf, "|"); strcat(buf, names[i]); }
    free_names(names, n);
    jstring s = (*env)->NewStringUTF(env, buf);
    free(buf);
    return s;
}

static void coordinator(JNIEnv *env, const char *group, jobject r, int check)
{
    char **names, node[256];
    int n = live_members(group, &names);
    if (n == 0) {
        result(env, r, 0, NOT_MEMBER, "no live member in the group");
        return;
    }
    node_name(node, sizeof node);
    set_str(env, r, "m_coordinatorName", names[0]);
    result(env, r, check ? strcmp(names[0], node) == 0 : 1, 0, names[0]);
    free_names(names, n);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_Native_checkCoordinator
  (JNIEnv *env, jclass c, jobject r)
{
    if (!s_group[0]) { result(env, r, 0, NOT_MEMBER, "not registered in a group"); return; }
    coordinator(env, s_group, r, 1);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_Native_initSRVMCtx
  (JNIEnv *env, jclass c, jobject r)
{
    char root[PATH_MAX];
    struct stat st;
    group_root(root, sizeof root);
    if (stat(root, &st) != 0 && mkdir(root, 0700) != 0)
        result(env, r, 0, 1003, strerror(errno));
    else
        result(env, r, 1, 0, "context ready");
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_Native_getGSDPortNum
  (JNIEnv *env, jclass c, jstring group, jstring nodeName, jobject r)
{
    char dir[PATH_MAX], node[256];
    const char *g = (*env)->GetStringUTFChars(env, group, NULL);
    const char *n = nodeName ? (*env)->GetStringUTFChars(env, nodeName, NULL) : NULL;
    group_dir(g, dir, sizeof dir);
    if (!n || strcmp(n, "localnode") == 0)
        node_name(node, sizeof node);
    else
        snprintf(node, sizeof node, "%s", n);
    int port = 0;
    if (read_member(dir, node, &port)) {
        set_int(env, r, "m_portNum", port);
        result(env, r, 1, 0, "member");
    } else {
        result(env, r, 0, NOT_MEMBER, "no live daemon of the node in the group");
    }
    if (n) (*env)->ReleaseStringUTFChars(env, nodeName, n);
    (*env)->ReleaseStringUTFChars(env, group, g);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_Native_getCoordinatorName
  (JNIEnv *env, jclass c, jstring group, jobject r)
{
    const char *g = (*env)->GetStringUTFChars(env, group, NULL);
    coordinator(env, g, r, 0);
    (*env)->ReleaseStringUTFChars(env, group, g);
}

/* the live members of the group this process registered in */
JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_nativesystem_Native_getActiveNodeList
  (JNIEnv *env, jclass c, jobject r)
{
    char **names = NULL;
    int n = s_group[0] ? live_members(s_group, &names) : 0;
    jobjectArray a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < n; i++)
        (*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, names[i]));
    free_names(names, n);
    if (s_group[0]) result(env, r, 1, 0, s_group);
    else result(env, r, 0, NOT_MEMBER, "not registered in a group");
    return a;
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_nativesystem_Native_getNodeName
  (JNIEnv *env, jclass c)
{
    char node[256];
    node_name(node, sizeof node);
    return (*env)->NewStringUTF(env, node);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_nativesystem_Native_initializeCluster
  (JNIEnv *env, jclass c)
{
    return (*env)->NewStringUTF(env, "1|cluster ready");
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_Native_updateBitMap
  (JNIEnv *env, jclass c, jobject r)
{
    char dir[PATH_MAX], node[256], path[PATH_MAX + 256];
    int p = 0, pid = 0;
    if (!s_group[0]) { result(env, r, 0, NOT_MEMBER, "not registered in a group"); return; }
    group_dir(s_group, dir, sizeof dir);
    node_name(node, sizeof node);
    snprintf(path, sizeof path, "%s/%s", dir, node);
    FILE *f = fopen(path, "r");
    int ok = f && fscanf(f, "%d %d", &p, &pid) == 2 && pid == getpid();
    if (f) fclose(f);
    result(env, r, ok, ok ? 0 : NOT_MEMBER, ok ? "member" : "membership lost");
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_nativesystem_Native_checkInstance
  (JNIEnv *env, jclass c, jstring group, jstring inst)
{
    char dir[PATH_MAX];
    const char *g = (*env)->GetStringUTFChars(env, group, NULL);
    const char *i = (*env)->GetStringUTFChars(env, inst, NULL);
    group_dir(g, dir, sizeof dir);
    int live = read_member(dir, i, NULL);
    (*env)->ReleaseStringUTFChars(env, inst, i);
    (*env)->ReleaseStringUTFChars(env, group, g);
    return (*env)->NewStringUTF(env, live ? "1|running" : "0|not running");
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_nativesystem_Native_checkOPS
  (JNIEnv *env, jclass c, jstring group)
{
    char **names;
    const char *g = (*env)->GetStringUTFChars(env, group, NULL);
    int n = live_members(g, &names);
    free_names(names, n);
    (*env)->ReleaseStringUTFChars(env, group, g);
    return (*env)->NewStringUTF(env, n ? "1|running" : "0|not running");
}

/* an event is a line naming the posting node, appended to the group's .events */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_Native_postEvent
  (JNIEnv *env, jclass c, jobject r)
{
    char file[PATH_MAX + 16], node[256];
    if (!s_group[0]) { result(env, r, 0, NOT_MEMBER, "not registered in a group"); return; }
    events_file(file, sizeof file);
    node_name(node, sizeof node);
    FILE *f = fopen(file, "a");
    if (!f) { result(env, r, 0, NOT_MEMBER, strerror(errno)); return; }
    fprintf(f, "%s\n", node);
    fclose(f);
    result(env, r, 1, 0, node);
}

/* waits for an event posted after the last one this process saw (or after it registered) and
   answers the node that posted it; fails when the process leaves the group */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_nativesystem_Native_waitForEvent
  (JNIEnv *env, jclass c, jobject r)
{
    char file[PATH_MAX + 16], dir[PATH_MAX], node[256], line[256] = "";
    if (!s_group[0]) { result(env, r, 0, NOT_MEMBER, "not registered in a group"); return; }
    group_dir(s_group, dir, sizeof dir);
    node_name(node, sizeof node);
    while (event_count(file, sizeof file) <= s_seen) {
        if (!read_member(dir, node, NULL)) { result(env, r, 0, NOT_MEMBER, "membership lost"); return; }
        usleep(100000);
    }
    FILE *f = fopen(file, "r");
    for (int i = 0; f && i <= s_seen && fgets(line, sizeof line, f); i++)
        ;
    if (f) fclose(f);
    s_seen++;
    line[strcspn(line, "\n")] = 0;
    result(env, r, 1, 0, line);
}
