/*
 * Stand-in for the installer's native library liboraInstaller (the library can't be had), loaded by
 * oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps from -Doracle.installer.library_loc. Each native
 * does its work with the C library: uid/groups, environment, chmod/chown/chgrp, mkdir, links,
 * touch, spawning, make, and the mounted volumes with their space (in kB). Errors are thrown as
 * OiilNativeException whose message is the installer's resource key, e.g. S_OWNER_SYSTEM_EPERM.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <grp.h>
#include <limits.h>
#include <mntent.h>
#include <pwd.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/statvfs.h>
#include <sys/types.h>
#include <sys/wait.h>
#include <unistd.h>
#include <utime.h>

#define CLASS(m) Java_oracle_sysman_oii_oiip_osd_unix_OiipuUnixOps_##m

static const char *errname(int err)
{
  switch (err) {
  case EACCES: return "EACCES";
  case EFAULT: return "EFAULT";
  case EINTR: return "EINTR";
  case EINVAL: return "EINVAL";
  case EIO: return "EIO";
  case ELOOP: return "ELOOP";
  case EMULTIHOP: return "EMULTIHOP";
  case ENAMETOOLONG: return "ENAMETOOLONG";
  case ENOLINK: return "ENOLINK";
  case ENOENT: return "ENOENT";
  case ENOTDIR: return "ENOTDIR";
  case EPERM: return "EPERM";
  case EROFS: return "EROFS";
  case ENOSYS: return "ENOSYS";
  default: return NULL;
  }
}

static void throwNative(JNIEnv *env, const char *key)
{
  jclass cls = (*env)->FindClass(env, "oracle/sysman/oii/oiil/OiilNativeException");
  if (cls != NULL)
    (*env)->ThrowNew(env, cls, key);
}

/* Throws the key <prefix><ERRNO>; an errno with no key of its own gets <prefix>EIO. */
static void throwErrno(JNIEnv *env, const char *prefix, int err)
{
  char key[64];
  const char *name = errname(err);
  snprintf(key, sizeof key, "%s%s", prefix, name ? name : "EIO");
  throwNative(env, key);
}

static void throwIOException(JNIEnv *env, const char *msg)
{
  jclass cls = (*env)->FindClass(env, "java/io/IOException");
  if (cls != NULL)
    (*env)->ThrowNew(env, cls, msg);
}

/* A copy of the Java string (NULL for null); free with freeStr. */
static char *getStr(JNIEnv *env, jstring s)
{
  const char *utf;
  char *copy;
  if (s == NULL)
    return NULL;
  utf = (*env)->GetStringUTFChars(env, s, NULL);
  if (utf == NULL)
    return NULL;
  copy = strdup(utf);
  (*env)->ReleaseStringUTFChars(env, s, utf);
  return copy;
}

static void freeStr(char *s)
{
  free(s);
}

static jstring newStr(JNIEnv *env, const char *s)
{
  return (s == NULL) ? NULL : (*env)->NewStringUTF(env, s);
}

/* Looks up a user by name or number; -1 for none given, -2 for an unknown one. */
static uid_t lookupUser(const char *name)
{
  struct passwd *pw;
  char *end;
  long n;
  if (name == NULL || *name == '\0')
    return (uid_t)-1;
  pw = getpwnam(name);
  if (pw != NULL)
    return pw->pw_uid;
  n = strtol(name, &end, 10);
  return (*end == '\0' && n >= 0) ? (uid_t)n : (uid_t)-2;
}

static gid_t lookupGroup(const char *name)
{
  struct group *gr;
  char *end;
  long n;
  if (name == NULL || *name == '\0')
    return (gid_t)-1;
  gr = getgrnam(name);
  if (gr != NULL)
    return gr->gr_gid;
  n = strtol(name, &end, 10);
  return (*end == '\0' && n >= 0) ? (gid_t)n : (gid_t)-2;
}

/* chown with user and group names; throws S_OWNER_SYSTEM_<ERRNO>. */
static jint doChown(JNIEnv *env, jstring jfile, jstring jowner, jstring jgroup)
{
  char *file = getStr(env, jfile);
  char *owner = getStr(env, jowner);
  char *group = getStr(env, jgroup);
  uid_t uid = lookupUser(owner);
  gid_t gid = lookupGroup(group);
  jint ret = 0;
  if (file == NULL) {
    throwErrno(env, "S_OWNER_SYSTEM_", EFAULT);
    ret = -1;
  } else if (uid == (uid_t)-2 || gid == (gid_t)-2) {
    throwErrno(env, "S_OWNER_SYSTEM_", EINVAL);
    ret = -1;
  } else if (chown(file, uid, gid) != 0) {
    throwErrno(env, "S_OWNER_SYSTEM_", errno);
    ret = -1;
  }
  freeStr(file);
  freeStr(owner);
  freeStr(group);
  return ret;
}

/* chmod; EACCES has the key S_SYSTEM_EACCES, the others S_PERMISSIONS_SYSTEM_<ERRNO>. */
static jint doChmod(JNIEnv *env, jstring jfile, jint mode)
{
  char *file = getStr(env, jfile);
  jint ret = 0;
  if (file == NULL || chmod(file, (mode_t)mode) != 0) {
    int err = (file == NULL) ? EFAULT : errno;
    if (err == EACCES)
      throwNative(env, "S_SYSTEM_EACCES");
    else
      throwErrno(env, "S_PERMISSIONS_SYSTEM_", err);
    ret = -1;
  }
  freeStr(file);
  return ret;
}

JNIEXPORT jint JNICALL CLASS(getUserId)(JNIEnv *env, jobject self)
{
  return (jint)getuid();
}

JNIEXPORT jint JNICALL CLASS(chmod)(JNIEnv *env, jclass cls, jstring jfile, jint mode)
{
  return doChmod(env, jfile, mode);
}

JNIEXPORT jint JNICALL CLASS(chgrp)(JNIEnv *env, jclass cls, jstring jfile, jstring jgroup)
{
  char *file = getStr(env, jfile);
  char *group = getStr(env, jgroup);
  gid_t gid = lookupGroup(group);
  jint ret = 0;
  if (file == NULL || gid == (gid_t)-1 || gid == (gid_t)-2)
    ret = -1;
  else if (chown(file, (uid_t)-1, gid) != 0)
    ret = errno;
  freeStr(file);
  freeStr(group);
  return ret;
}

JNIEXPORT jint JNICALL CLASS(chown)(JNIEnv *env, jclass cls, jstring jfile, jstring jowner,
                                    jstring jgroup)
{
  return doChown(env, jfile, jowner, jgroup);
}

/* Runs the command through the shell in a grandchild, so nothing is left to wait for. */
JNIEXPORT void JNICALL CLASS(asyncExec)(JNIEnv *env, jclass cls, jstring jcmd)
{
  char *cmd = getStr(env, jcmd);
  pid_t pid;
  int status;
  if (cmd == NULL) {
    throwIOException(env, "null command");
    return;
  }
  pid = fork();
  if (pid < 0) {
    freeStr(cmd);
    throwIOException(env, strerror(errno));
    return;
  }
  if (pid == 0) {
    pid_t grandchild;
    setsid();
    grandchild = fork();
    if (grandchild == 0) {
      execl("/bin/sh", "sh", "-c", cmd, (char *)NULL);
      _exit(127);
    }
    _exit(grandchild < 0 ? 1 : 0);
  }
  freeStr(cmd);
  while (waitpid(pid, &status, 0) < 0 && errno == EINTR)
    ;
  if (!WIFEXITED(status) || WEXITSTATUS(status) != 0)
    throwIOException(env, "cannot start the command");
}

/* The variable's value; "" for an unset one, as the installer's callers compare it unchecked. */
JNIEXPORT jstring JNICALL CLASS(getenv)(JNIEnv *env, jclass cls, jstring jname)
{
  char *name = getStr(env, jname);
  jstring ret = NULL;
  if (name != NULL) {
    const char *value = getenv(name);
    ret = newStr(env, value != NULL ? value : "");
    freeStr(name);
  }
  return ret;
}

/* "NAME=value": sets the variable for this process and the commands it spawns. */
JNIEXPORT void JNICALL CLASS(setenv)(JNIEnv *env, jclass cls, jstring jpair)
{
  char *pair = getStr(env, jpair);
  char *eq;
  if (pair == NULL)
    return;
  eq = strchr(pair, '=');
  if (eq != NULL) {
    *eq = '\0';
    setenv(pair, eq + 1, 1);
  }
  freeStr(pair);
}

/* The mount points of the file systems that have blocks (proc, sys and the like have none). */
JNIEXPORT jobjectArray JNICALL CLASS(ssGetVolumeList)(JNIEnv *env, jclass cls)
{
  FILE *mounts = setmntent("/proc/mounts", "r");
  struct mntent *ent;
  char **dirs = NULL;
  int count = 0, i;
  jobjectArray ret;
  jclass strCls;
  if (mounts == NULL)
    mounts = setmntent("/etc/mtab", "r");
  if (mounts == NULL) {
    throwErrno(env, "S_PERMISSIONS_SYSTEM_", errno);
    return NULL;
  }
  while ((ent = getmntent(mounts)) != NULL) {
    struct statvfs vfs;
    int dup = 0;
    if (statvfs(ent->mnt_dir, &vfs) != 0 || vfs.f_blocks == 0)
      continue;
    for (i = 0; i < count; i++)
      if (strcmp(dirs[i], ent->mnt_dir) == 0)
        dup = 1;
    if (dup)
      continue;
    dirs = realloc(dirs, (count + 1) * sizeof(char *));
    dirs[count++] = strdup(ent->mnt_dir);
  }
  endmntent(mounts);
  strCls = (*env)->FindClass(env, "java/lang/String");
  ret = (*env)->NewObjectArray(env, count, strCls, NULL);
  for (i = 0; i < count; i++) {
    if (ret != NULL)
      (*env)->SetObjectArrayElement(env, ret, i, newStr(env, dirs[i]));
    free(dirs[i]);
  }
  free(dirs);
  return ret;
}

JNIEXPORT jlong JNICALL CLASS(ssGetVolumeFreeSpace)(JNIEnv *env, jclass cls, jstring jvol)
{
  char *vol = getStr(env, jvol);
  struct statvfs vfs;
  jlong ret = -1;
  if (vol != NULL && statvfs(vol, &vfs) == 0)
    ret = (jlong)((unsigned long long)vfs.f_bavail * vfs.f_frsize / 1024);
  freeStr(vol);
  return ret;
}

JNIEXPORT jlong JNICALL CLASS(ssGetVolumeTotalSpace)(JNIEnv *env, jclass cls, jstring jvol)
{
  char *vol = getStr(env, jvol);
  struct statvfs vfs;
  jlong ret = -1;
  if (vol != NULL && statvfs(vol, &vfs) == 0)
    ret = (jlong)((unsigned long long)vfs.f_blocks * vfs.f_frsize / 1024);
  freeStr(vol);
  return ret;
}

JNIEXPORT jint JNICALL CLASS(changeOwnerAndGroup)(JNIEnv *env, jclass cls, jstring jfile,
                                                  jstring jowner, jstring jgroup)
{
  return doChown(env, jfile, jowner, jgroup);
}

JNIEXPORT jint JNICALL CLASS(changePermission)(JNIEnv *env, jclass cls, jstring jfile, jint mode)
{
  return doChmod(env, jfile, mode);
}

/* The permission bits of the file. */
JNIEXPORT jint JNICALL CLASS(getPermission)(JNIEnv *env, jclass cls, jstring jfile)
{
  char *file = getStr(env, jfile);
  struct stat st;
  jint ret = -1;
  if (file == NULL || stat(file, &st) != 0) {
    int err = (file == NULL) ? EFAULT : errno;
    if (err == EACCES)
      throwNative(env, "S_SYSTEM_EACCES");
    else
      throwErrno(env, "S_PERMISSIONS_SYSTEM_", err);
  } else {
    ret = (jint)(st.st_mode & 07777);
  }
  freeStr(file);
  return ret;
}

/* Runs the command through the shell and returns its exit code. */
JNIEXPORT jint JNICALL CLASS(sysFunction)(JNIEnv *env, jclass cls, jstring jcmd)
{
  char *cmd = getStr(env, jcmd);
  int status;
  if (cmd == NULL) {
    throwErrno(env, "S_PERMISSIONS_SYSTEM_", EFAULT);
    return -1;
  }
  status = system(cmd);
  freeStr(cmd);
  if (status == -1) {
    throwErrno(env, "S_PERMISSIONS_SYSTEM_", errno);
    return -1;
  }
  return WIFEXITED(status) ? WEXITSTATUS(status) : -1;
}

/*
 * Makes one directory (its parent must exist) and gives it the owner and/or group asked for. A
 * directory that cannot be made for want of access throws S_UNABLE_TO_CREATE_DIR; other failures
 * return -1; an owner or group that cannot be set throws S_OWNER_SYSTEM_<ERRNO>.
 */
JNIEXPORT jint JNICALL CLASS(ssMkDir)(JNIEnv *env, jclass cls, jstring jdir, jboolean bOwner,
                                      jstring jowner, jboolean bGroup, jstring jgroup)
{
  char *dir = getStr(env, jdir);
  jint ret = 0;
  if (dir == NULL)
    return -1;
  if (mkdir(dir, 0777) != 0 && errno != EEXIST) {
    int err = errno;
    freeStr(dir);
    if (err == EACCES || err == EROFS || err == ENOSPC || err == EPERM) {
      throwNative(env, "S_UNABLE_TO_CREATE_DIR");
    }
    return -1;
  }
  freeStr(dir);
  if (bOwner || bGroup)
    ret = doChown(env, jdir, bOwner ? jowner : NULL, bGroup ? jgroup : NULL);
  return ret;
}

JNIEXPORT jstring JNICALL CLASS(getCurrentWorkingDir)(JNIEnv *env, jclass cls)
{
  char buf[PATH_MAX];
  if (getcwd(buf, sizeof buf) == NULL) {
    throwErrno(env, "S_PERMISSIONS_SYSTEM_", errno);
    return NULL;
  }
  return newStr(env, buf);
}

JNIEXPORT jint JNICALL CLASS(changeDir)(JNIEnv *env, jclass cls, jstring jdir)
{
  char *dir = getStr(env, jdir);
  jint ret = 0;
  if (dir == NULL || chdir(dir) != 0) {
    throwErrno(env, "S_PERMISSIONS_SYSTEM_", (dir == NULL) ? EFAULT : errno);
    ret = -1;
  }
  freeStr(dir);
  return ret;
}

/* Makes target a symbolic link to source; 0, or the errno of the failure. */
JNIEXPORT jint JNICALL CLASS(createLinkFunction)(JNIEnv *env, jclass cls, jstring jsrc,
                                                 jstring jtarget)
{
  char *src = getStr(env, jsrc);
  char *target = getStr(env, jtarget);
  jint ret = 0;
  if (src == NULL || target == NULL)
    ret = EFAULT;
  else if (symlink(src, target) != 0)
    ret = errno;
  freeStr(src);
  freeStr(target);
  return ret;
}

/* Sets the file's times to now, making an empty file when there is none; 0, or the errno. */
JNIEXPORT jint JNICALL CLASS(touchFileFunction)(JNIEnv *env, jclass cls, jstring jfile)
{
  char *file = getStr(env, jfile);
  jint ret = 0;
  if (file == NULL)
    return EFAULT;
  if (utime(file, NULL) != 0) {
    if (errno == ENOENT) {
      int fd = open(file, O_WRONLY | O_CREAT, 0666);
      if (fd < 0)
        ret = errno;
      else
        close(fd);
    } else {
      ret = errno;
    }
  }
  freeStr(file);
  return ret;
}

/* Runs make for the target in the directory; its exit code. */
JNIEXPORT jint JNICALL CLASS(executeMakeFile)(JNIEnv *env, jclass cls, jstring jdir,
                                              jstring jtarget)
{
  char *dir = getStr(env, jdir);
  char *target = getStr(env, jtarget);
  pid_t pid;
  int status = 0;
  jint ret = -1;
  if (dir != NULL) {
    pid = fork();
    if (pid == 0) {
      if (chdir(dir) != 0)
        _exit(127);
      if (target != NULL && *target != '\0')
        execlp("make", "make", target, (char *)NULL);
      else
        execlp("make", "make", (char *)NULL);
      _exit(127);
    }
    if (pid > 0) {
      while (waitpid(pid, &status, 0) < 0 && errno == EINTR)
        ;
      ret = WIFEXITED(status) ? WEXITSTATUS(status) : -1;
    }
  }
  freeStr(dir);
  freeStr(target);
  return ret;
}

/* Removes the symbolic link (not a plain file); 0, or the errno. */
JNIEXPORT jint JNICALL CLASS(deleteLink)(JNIEnv *env, jclass cls, jstring jlink)
{
  char *link = getStr(env, jlink);
  struct stat st;
  jint ret = 0;
  if (link == NULL)
    return EFAULT;
  if (lstat(link, &st) != 0)
    ret = errno;
  else if (!S_ISLNK(st.st_mode))
    ret = EINVAL;
  else if (unlink(link) != 0)
    ret = errno;
  freeStr(link);
  return ret;
}

/*
 * True for a symbolic link, false when nothing is there; a path that is no link throws
 * S_LINK_SYSTEM_EINVAL (readlink's error), other failures S_LINK_SYSTEM_<ERRNO>.
 */
JNIEXPORT jboolean JNICALL CLASS(linkExists)(JNIEnv *env, jclass cls, jstring jlink)
{
  char *link = getStr(env, jlink);
  char buf[PATH_MAX];
  jboolean ret = JNI_FALSE;
  if (link == NULL) {
    throwNative(env, "S_LINK_SYSTEM_EFAULT");
    return JNI_FALSE;
  }
  if (readlink(link, buf, sizeof buf) >= 0) {
    ret = JNI_TRUE;
  } else if (errno != ENOENT) {
    const char *name = errname(errno);
    char key[64];
    snprintf(key, sizeof key, "S_LINK_SYSTEM_%s", name ? name : "DEFAULT");
    throwNative(env, key);
  }
  freeStr(link);
  return ret;
}

/* True for a symbolic link whose target exists. */
JNIEXPORT jboolean JNICALL CLASS(validLinkExists)(JNIEnv *env, jclass cls, jstring jlink)
{
  char *link = getStr(env, jlink);
  struct stat lst, st;
  jboolean ret = JNI_FALSE;
  if (link != NULL && lstat(link, &lst) == 0 && S_ISLNK(lst.st_mode) && stat(link, &st) == 0)
    ret = JNI_TRUE;
  freeStr(link);
  return ret;
}

/* The names of the groups defined on the system. */
JNIEXPORT jobjectArray JNICALL CLASS(getUnixGroups)(JNIEnv *env, jclass cls)
{
  struct group *gr;
  char **names = NULL;
  int count = 0, i;
  jobjectArray ret;
  setgrent();
  while ((gr = getgrent()) != NULL) {
    names = realloc(names, (count + 1) * sizeof(char *));
    names[count++] = strdup(gr->gr_name);
  }
  endgrent();
  ret = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
  for (i = 0; i < count; i++) {
    if (ret != NULL)
      (*env)->SetObjectArrayElement(env, ret, i, newStr(env, names[i]));
    free(names[i]);
  }
  free(names);
  return ret;
}

static jstring groupName(JNIEnv *env, gid_t gid)
{
  struct group *gr = getgrgid(gid);
  return newStr(env, (gr != NULL) ? gr->gr_name : "ErrorException");
}

/* The primary group of the user ("ErrorException" for an unknown user). */
JNIEXPORT jstring JNICALL CLASS(ssgetCurrentGroupOfUserux)(JNIEnv *env, jclass cls, jstring juser)
{
  char *user = getStr(env, juser);
  struct passwd *pw = (user != NULL) ? getpwnam(user) : NULL;
  freeStr(user);
  if (pw == NULL)
    return newStr(env, "ErrorException");
  return groupName(env, pw->pw_gid);
}

JNIEXPORT jint JNICALL CLASS(ssgetUidux)(JNIEnv *env, jclass cls)
{
  return (jint)getuid();
}

JNIEXPORT jstring JNICALL CLASS(ssgetUidNameux)(JNIEnv *env, jclass cls)
{
  struct passwd *pw = getpwuid(getuid());
  return newStr(env, (pw != NULL) ? pw->pw_name : "ErrorException");
}

/* The group this process runs with (as after newgrp), which may differ from the user's primary one. */
JNIEXPORT jstring JNICALL CLASS(ssgetCurrentActiveUserGroupux)(JNIEnv *env, jclass cls,
                                                               jstring juser)
{
  return groupName(env, getegid());
}
