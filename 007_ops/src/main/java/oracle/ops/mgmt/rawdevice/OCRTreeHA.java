/*
 * Reads and writes database, instance, service, node and VIP range settings as keys in an OCR
 * tree. Every key path comes from m_ocrTreeDef, and the inherited m_ocr reads and writes the
 * values. Many operations pair the object monitor (synchronized) with a cluster lock named "SRVM."
 * plus a db key or root key. Readers take that lock with acquireShared and writers take it with
 * acquire. When m_srvmRecover is set, writes are bracketed by beginLog and endLog, and the
 * database and VIP range reads first call recover on the key. Composite writers pass false to
 * inner helpers so that a lock or log they already hold is not taken again.
 */
package oracle.ops.mgmt.rawdevice;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Binary;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.VIPRangeConfiguration;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Instance;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.database.ServiceComposite;
import oracle.ops.mgmt.database.ServiceInstance;
import oracle.ops.mgmt.has.ClusterLockException;
import oracle.ops.mgmt.nodeapps.NodeConfiguration;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;

/*
 *
 *  This class is the HA specific implementation of the OCR tree abstract layer
 *  This class implements the _apis and other methods specific to HA.
 *
 **/
public class OCRTreeHA extends OCRTree implements Constants, OCRKeyLiterals,
RawDeviceConstants {

  /**
   * Key-path builder, created in the two-argument constructor. Every key string in this class
   * comes from it, so a reader and a writer address the same key only when both build it through
   * the same getter. For example, getDBKey gives the lock name, the log key and the value key for
   * a database.
   */
  private OCRTreeDefinitionHA m_ocrTreeDef = null;

  /*
   * Creates the HA tree for the given version.
   *
   * @param v
   *            the version for this implementation
   */
  protected OCRTreeHA(Version v) throws OCRException {
    // Passes a fixed init level of 7 to the two-argument constructor, so both constructors end
    // with m_ocrTreeDef set.
    this(v, 7);
  }

  /*
   * Creates the HA tree for the given version and OCR init level.
   *
   * @param v
   *            the version for this implementation
   */
  protected OCRTreeHA(Version v, int ocrInitLevel) throws OCRException {
    super(v, ocrInitLevel);
    // By Java rules this field is assigned only after super returns, so anything the superclass
    // constructor runs would still see it as null.
    m_ocrTreeDef = new OCRTreeDefinitionHA();
  }

  /*
   * This _api returns the class' TreeDefinition object.
   */
  public OCRTreeDefinition getTreeDefinition() {

    // Returns the same object as m_ocrTreeDef, so methods such as addInstance may use either one
    // interchangeably.
    return m_ocrTreeDef;
  }

  /*
   * This _api retrieves database information. This consists obtaining
   * information from many different database, instance, service ocr keys.
   */
  public synchronized ParallelServerConfig getDatabaseConfiguration(
                                                                    String spName) throws OCRException {

    // dbKey has three roles here: "SRVM." + dbKey is the cluster lock name, the key's own value is
    // the stored database name, and the same key is handed to recover.
    String dbKey = m_ocrTreeDef.getDBKey(spName);
    String casePreservingDBName = null;
    String oracleHome = null;
    String domain = null;
    String spfile = null;
    String dbName = null;
    String role = null;
    String startOpt = null;
    String[] envs = null;
    Vector serviceComposite = null;
    Vector inst = null;
    String dbVer = null;
    boolean enabled = true;

    VIPAddress vipAddr = null;

    Trace.out("Acquiring shared CSS lock SRVM." + dbKey);

    try {
      // Taken with acquireShared, while the writers in this class call acquire on the same name. A
      // lock failure is rethrown as an OCRException that carries only its message.
      m_clusterLock.acquireShared("SRVM." + dbKey);
    } catch (ClusterLockException ce) {
      throw new OCRException(ce.getMessage());
    }

    try {
      // Recovery is run after the shared lock is held, so no other holder of this lock name can be
      // changing the database keys while a pending log for them is replayed; a replay that fails
      // still gives the lock back in finally.
      if (m_srvmRecover != null) {
        m_srvmRecover.recover(m_ocrTreeDef.getDBKey(spName));
      }
      // A missing db key goes to the else branch and fails with message 1001. The lock is still
      // given back by the finally block.
      if (m_ocr.keyExists(dbKey)) {

        Trace.out("found the db key " + dbKey);

        // This is the name that writeDatabaseConfiguration stored from config.getName(). It is
        // what the returned config reports, not spName.
        casePreservingDBName = m_ocr.getKeyValue(dbKey);
        Trace.out("case preserving db name is " + casePreservingDBName);

        oracleHome = m_ocr.getKeyValue(m_ocrTreeDef
                                              .getDBOHomeKey(spName));

        /*
         * Make sure that version string and s_version match otherwise throw an
         * exception.
         */
        if (m_ocr.keyExists(m_ocrTreeDef.getDBVersionKey(spName))) {

          dbVer = m_ocr.getKeyValue(m_ocrTreeDef.getDBVersionKey(spName));
        } else {
          dbVer = null;
        }

        // A missing version is treated as a version mismatch.
        if ((dbVer == null) || (dbVer.compareTo(s_version.toString()) != 0)) {

          Trace.out(dbKey + " incompatible version");
          throw new OCRException(s_rawMsgBundle.getMessage("1078", true,
                                                           new String[] {spName, oracleHome}));
        }

        // Both helpers run while the shared lock is held, and each calls recover on the same db
        // key again. Re-entering the synchronized monitor on this thread lets them run inside this
        // method.
        inst = getDatabaseInstances(spName);
        serviceComposite = getDatabaseServices(spName);
        envs = m_ocr.getKeyValues(m_ocrTreeDef.getDBEnvKey(spName));
        domain = m_ocr
          .getKeyValue(m_ocrTreeDef.getDBDomainKey(spName));
        spfile = m_ocr.getKeyValue(m_ocrTreeDef.getDBSPFileKey(spName));
        dbName = m_ocr.getKeyValue(m_ocrTreeDef.getDBNameKey(spName));
        role = m_ocr.getKeyValue(m_ocrTreeDef.getDBRoleKey(spName));
        startOpt = m_ocr.getKeyValue(m_ocrTreeDef.getDBStartOptKey(spName));
        String ip_or_name
          = m_ocr.getKeyValue(m_ocrTreeDef.getDBCluaIPKey(spName));

        // The clua IP entry is optional. When its value is null, vipAddr stays null and the
        // netmask and interface keys are never read.
        if (ip_or_name != null) {
          InetAddress addr = null;
          try {
            // getByName accepts either a literal address or a host name, and the name and address
            // are both taken from the result. getHostName may need a reverse lookup. A value that
            // cannot be resolved fails the whole read.
            addr = InetAddress.getByName(ip_or_name);
          } catch (UnknownHostException uhe) {
            throw new OCRException(uhe.getMessage());
          }

          String name = addr.getHostName();
          String ip = addr.getHostAddress();
          String netmask = m_ocr.getKeyValue(m_ocrTreeDef
                                             .getDBCluaNetMaskKey(spName));
          String[] interfaces = m_ocr.getKeyValues(m_ocrTreeDef
                                                   .getDBCluaInterfacesKey(spName));
          try {
            vipAddr = new VIPAddress(name, ip, netmask, interfaces);
          } catch (VirtualIPException vipe) {
            throw new OCRException(vipe.getMessage());
          }
        }

        // new Boolean(String) is true only for "true" in any letter case. A missing value (null)
        // or other text such as "yes" gives false, so a database whose enabled key is absent reads
        // as disabled.
        enabled = (new Boolean(m_ocr.getKeyValue(m_ocrTreeDef
                                                 .getDBEnabledKey(spName)))).booleanValue();

      } else {

        Trace.out(dbKey + " does not exist");
        throw new OCRException(s_rawMsgBundle.getMessage("1001", true,
                                                         new String[] {spName}));
      }
    } finally {
      Trace.out("Releasing shared CSS lock SRVM." + dbKey);

      try {
        // Runs whether the body returned or threw. If release itself throws, its OCRException
        // takes the place of anything the body threw.
        m_clusterLock.release("SRVM." + dbKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
    }

    // Built after the lock is released, only from locals that were read while the lock was held.
    ParallelServerConfig psc = new ParallelServerConfig(
                                                        casePreservingDBName, domain, inst, serviceComposite,
                                                        vipAddr, envs, oracleHome, spfile, dbName, role,
                                                        startOpt, enabled);
    printParallelServerConfig(psc);
    return psc;
  }

  /*
   * This _api provides the capability for retrieving database Instance
   * information.
   */
  private synchronized Vector getDatabaseInstances(String dbName)
    throws OCRException {

    // Takes no cluster lock of its own. Its only caller shown here is getDatabaseConfiguration,
    // which already holds the shared lock on the same db key.
    boolean instEnabled = true;
    Vector instances = new Vector();

    // An empty list is returned if the instance key does not exist
    if (!m_ocr.keyExists(m_ocrTreeDef.getDBInstanceKey(dbName))) {
      // Returns an empty Vector rather than null, so the caller can pass it straight into
      // ParallelServerConfig.
      return instances;
    }

    if (m_srvmRecover != null) {
      m_srvmRecover.recover(m_ocrTreeDef.getDBKey(dbName));
    }

    // Each subkey name under the instance key is used as an instance name. The result keeps the
    // order that listSubKeys returns.
    String[] instanceArray = m_ocr.listSubKeys(m_ocrTreeDef
                                               .getDBInstanceKey(dbName));

    for (int i = 0; i < instanceArray.length; i++) {

      m_ocrTreeDef.getDBInstanceNameKey(dbName, instanceArray[i]);
      String nodeName = m_ocr.getKeyValue(m_ocrTreeDef.getInstanceNodeKey(
                                                                          dbName, instanceArray[i]));
      String[] instEnvs = m_ocr.getKeyValues(m_ocrTreeDef
                                             .getInstanceEnvKey(dbName, instanceArray[i]));
      // Uses the same Boolean parsing as the database flag, so an instance with no enabled value
      // comes back disabled.
      instEnabled
        = (new Boolean(m_ocr.getKeyValue(m_ocrTreeDef.
                                         getInstanceEnabledKey(dbName, instanceArray[i])))).booleanValue();

      Instance inst = new Instance(instanceArray[i], nodeName, instEnvs,
                                   instEnabled);
      instances.addElement(inst);
    }

    return instances;
  }

  /*
   * This _api provides the capability for retrieving database service
   * information.
   */
  private synchronized Vector getDatabaseServices(String dbName)
    throws OCRException {

    // Returns an empty Vector, not null, when the database has no service key. Otherwise it
    // returns one ServiceComposite per service subkey.
    Vector services = new Vector();

    if (!m_ocr.keyExists(m_ocrTreeDef.getDBServiceKey(dbName))) {
      return services;
    }

    if (m_srvmRecover != null) {
      m_srvmRecover.recover(m_ocrTreeDef.getDBKey(dbName));
    }

    // The stored database name is read once and given to every ServiceComposite in place of the
    // dbName argument.
    String cpDBName = m_ocr.getKeyValue(m_ocrTreeDef.getDBKey(dbName));
    String[] cvtdServiceArray
      = m_ocr.listSubKeys(m_ocrTreeDef.getDBServiceKey(dbName));

    for (int i = 0; i < cvtdServiceArray.length; i++) {

      // The subkey holds the name that setDatabaseServices wrote with getModifiedName.
      // convertServiceName gives the name handed to the service objects, while cvtdServiceArray[i]
      // stays in use to build the child key paths.
      String servName
        = ServiceComposite.convertServiceName(cvtdServiceArray[i]);

      /* get any service instances */
      String[] allInstances
        = m_ocr.listSubKeys(m_ocrTreeDef.getDBServiceInstancesKey(
                                                                  dbName, cvtdServiceArray[i]));
      // The array is sized to the instance subkey list, so every slot is filled by the loop below.
      ServiceInstance[] serviceInstances = new ServiceInstance[allInstances.length];
      for (int j = 0; j < allInstances.length; j++) {
        String instType = m_ocr.getKeyValue(
                                            m_ocrTreeDef.getDBServiceInstTypeKey(
                                                                                 dbName, cvtdServiceArray[i], allInstances[j]));
        // Each instance flag is parsed from text, with absent or non-"true" values reading as
        // false.
        boolean instEnabled
          = (new Boolean(m_ocr.getKeyValue(
                                           m_ocrTreeDef.getDBServiceInstEnabledKey(
                                                                                   dbName, cvtdServiceArray[i], allInstances[j])))).booleanValue();
        serviceInstances[j] = new ServiceInstance(servName,
                                                  allInstances[j], instType, instEnabled);
      }

      /* get the environment */
      String[] servEnvs = m_ocr.getKeyValues(m_ocrTreeDef
                                             .getDBServiceEnvKey(dbName, cvtdServiceArray[i]));
      String tafPolicy = m_ocr
        .getKeyValue(m_ocrTreeDef.getDBServiceTAFKey(dbName,
                                                     cvtdServiceArray[i]));

      // The service-level flag is separate from the per-instance flags read above.
      boolean enabled
        = (new Boolean(m_ocr.getKeyValue(m_ocrTreeDef.getDBServiceEnabledKey(
                                                                             dbName, cvtdServiceArray[i])))).booleanValue();

      ServiceComposite sc = new ServiceComposite(servName,
                                                 serviceInstances, tafPolicy, servEnvs, enabled, cpDBName);
      services.addElement(sc);
    }

    return services;
  }

  /*
   * This _api provides the capability for purging and resetting an entire
   * database configuration. This consists of all database, instance, service
   * information.
   */
  protected synchronized void writeDatabaseConfiguration(
                                                         ParallelServerConfig config, boolean purge) throws OCRException {

    // Takes no cluster lock itself. When m_srvmRecover is set, it opens a log on the db key with
    // operation id 11 and ends it at the bottom. If any write throws, the method leaves before
    // endLog and the log begun here stays open.
    String casePreservingDBName = config.getName();
    String dbKey = m_ocrTreeDef.getDBKey(casePreservingDBName);

    Trace.out("OCRTreeHA.writeDatabaseConfiguration: dbKey " + dbKey);
    if (m_srvmRecover != null) {
      m_srvmRecover.beginLog(dbKey, 11);
    }

    // Purging removes the db key with all its children (OCR.listSubKeys would answer the
    // children's values, not their names); the db key is rewritten just below.
    if (purge) {
      // With purge false, nothing is deleted. Keys listed in config are overwritten, and
      // instances, services or VIP keys that config no longer lists remain in the tree.
      m_ocr.deleteKey(dbKey, true);
    }

    Trace.out("creating db key " + dbKey);

    // All database subkeys are owned by the db key.
    m_ocr.setKeyValue(dbKey, casePreservingDBName, 1,
                      null, config.getOracleHome());
    m_ocr.setKeyValue(m_ocrTreeDef.getDBOHomeKey(casePreservingDBName), // key
                      config.getOracleHome(), // ohome value
                      2, // perm
                      dbKey, // key owner
                      null);
    m_ocr.setKeyValue(m_ocrTreeDef.getDBDomainKey(casePreservingDBName), // key
                      config.getDomain(), // domain value
                      2, // perm
                      dbKey, // key owner
                      null);

    m_ocr.setKeyValue(m_ocrTreeDef.getDBSPFileKey(casePreservingDBName),
                      config.getSPFile(), 2, dbKey,
                      null);
    m_ocr.setKeyValue(m_ocrTreeDef.getDBNameKey(casePreservingDBName),
                      config.getDBName(), 2, dbKey,
                      null);
    m_ocr.setKeyValue(m_ocrTreeDef.getDBRoleKey(casePreservingDBName),
                      config.getRole(), 2, dbKey, null);
    m_ocr.setKeyValue(m_ocrTreeDef.getDBStartOptKey(casePreservingDBName),
                      config.getStartOpt(), 2, dbKey,
                      null);
    // Stored as "true" or "false", the text that getDatabaseConfiguration parses back with
    // Boolean.
    m_ocr.setKeyValue(m_ocrTreeDef.getDBEnabledKey(casePreservingDBName),
                      (new Boolean(config.isEnabled())).toString(),
                      2, dbKey, null);

    // Record the current version.
    m_ocr.setKeyValue(m_ocrTreeDef.getDBVersionKey(casePreservingDBName),
                      s_version.toString(), 2, dbKey,
                      null);

    // Instances and services
    setDatabaseInstances(config);
    setDatabaseServices(config, false);

    m_ocr.setKeyValues(m_ocrTreeDef.getDBEnvKey(casePreservingDBName),
                       config.getEnvironment(), 2,
                       dbKey, null);

    Trace
      .out("OCRTreeHA.setDatabaseConfiguration: getting VIP address");
    VIPAddress vipAddr = config.getVIPAddress();

    Trace.out("OCRTreeHA.setDatabaseConfiguration: got VIP address");

    // The clua keys are written only when the config has a VIP. Without one, clua keys from an
    // earlier write stay in place unless purge removed them.
    if (vipAddr != null) {
      Trace.out("vip address is not null");

      // Stored in numeric form from getHostAddress. getDatabaseConfiguration also accepts a host
      // name in this key and resolves either form.
      m_ocr.setKeyValue(
                        m_ocrTreeDef.getDBCluaIPKey(casePreservingDBName),
                        vipAddr.getIPAddress().getHostAddress(),
                        2, dbKey, null);
      m_ocr.setKeyValue(
                        m_ocrTreeDef.getDBCluaNetMaskKey(casePreservingDBName),
                        vipAddr.getNetmask(), 2, dbKey,
                        null);
      m_ocr.setKeyValues(m_ocrTreeDef
                         .getDBCluaInterfacesKey(casePreservingDBName),
                         vipAddr.getInterfaces(), 2,
                         dbKey, null);
    } else {
      Trace.out("no vip address available");
    }
    if (m_srvmRecover != null) {
      m_srvmRecover.endLog(dbKey);
    }
    Trace.out("OCRTreeHA.writeDatabaseConfiguration: returning");
  }

  /*
   * This _api provides the capability for setting database instance
   * information.
   */
  protected synchronized void setDatabaseInstances(
                                                   ParallelServerConfig config) throws OCRException {

    // Writes four keys per instance (name, node, enabled, env), all owned by dbKey. It takes no
    // lock and opens no log of its own. An empty instance Vector writes nothing and removes
    // nothing.
    Instance inst;
    String instName;
    String casePreservingDBName = config.getName();
    String dbKey = m_ocrTreeDef.getDBKey(casePreservingDBName);

    Vector instances = config.getInstances();

    for (int i = 0; i < instances.size(); i++) {
      inst = (Instance) instances.elementAt(i);
      instName = inst.getName();
      m_ocr.setKeyValue(m_ocrTreeDef.getDBInstanceNameKey(
                                                          casePreservingDBName, instName),
                        instName, 2, dbKey, null);

      m_ocr.setKeyValue(
                        m_ocrTreeDef.getInstanceNodeKey(casePreservingDBName,
                                                        instName), inst.getNode(), 2,
                        dbKey, null);
      // Stored as the text "true" or "false", which getDatabaseInstances parses back.
      m_ocr.setKeyValue(
                        m_ocrTreeDef.getInstanceEnabledKey(
                                                           casePreservingDBName, instName),
                        (new Boolean(inst.isEnabled())).toString(),
                        2, dbKey, null);
      m_ocr.setKeyValues(
                         m_ocrTreeDef.getInstanceEnvKey(casePreservingDBName,
                                                        instName), inst.getEnv(), 2,
                         dbKey, null);
    }
  }

  /*
   * This _api provides the capability for setting database service
   * information.
   */
  protected synchronized void setDatabaseServices(
                                                  ParallelServerConfig config, boolean makeLog) throws OCRException {

    String servName;
    ServiceInstance servInst;
    String servInstName;
    String casePreservingDBName = config.getName();
    String dbKey = m_ocrTreeDef.getDBKey(casePreservingDBName);

    // With makeLog true, the writes are bracketed by a log on dbKey with operation id 11.
    // writeDatabaseConfiguration passes false because its own log on that key is already open.
    if (makeLog) {
      if (m_srvmRecover != null) {
        m_srvmRecover.beginLog(dbKey, 11);
      }
    }

    Vector services = config.getServices();

    for (int i = 0; i < services.size(); i++) {
      ServiceComposite sc = (ServiceComposite) services.elementAt(i);
      // Every key path for this service is built from the modified name, and the service key's
      // value is that same modified name.
      servName = sc.getModifiedName();

      String scKey = m_ocrTreeDef.getDBServiceNameKey(casePreservingDBName,
                                                      servName);

      m_ocr.setKeyValue(scKey, servName, 2, dbKey, null);

      Vector sis = sc.getServiceInstances();

      // Only the instances listed in the Vector are written. Instance subkeys from an earlier
      // write that are not listed stay under the service.
      for (int j = 0; j < sis.size(); j++) {
        servInst = (ServiceInstance) sis.elementAt(j);
        servInstName = servInst.getInstanceName();

        m_ocr.setKeyValue(
                          m_ocrTreeDef.getDBServiceInstNameKey(
                                                               casePreservingDBName, servName, servInstName),
                          servInstName, 2, dbKey, null);

        m_ocr.setKeyValue(
                          m_ocrTreeDef.getDBServiceInstTypeKey(
                                                               casePreservingDBName, servName, servInstName),
                          servInst.getType(), 2, dbKey,
                          null);

        m_ocr.setKeyValue(
                          m_ocrTreeDef.getDBServiceInstEnabledKey(
                                                                  casePreservingDBName, servName, servInstName),
                          (new Boolean(servInst.getEnabled())).toString(),
                          2, dbKey, null);
      }

      m_ocr.setKeyValue(m_ocrTreeDef.getDBServiceTAFKey(casePreservingDBName,
                                                        servName), sc.getTAFPolicy(), 2,
                        dbKey, null);

      m_ocr.setKeyValues(
                         m_ocrTreeDef.getDBServiceEnvKey(casePreservingDBName,
                                                         servName), sc.getEnv(), 2,
                         dbKey, null);

      // Written last for each service, after its instances, TAF policy and env have been stored.
      m_ocr.setKeyValue(
                        m_ocrTreeDef.getDBServiceEnabledKey(
                                                            casePreservingDBName, servName),
                        (new Boolean(sc.isEnabled())).toString(),
                        2, dbKey, null);
    }

    if (makeLog) {
      if (m_srvmRecover != null) {
        m_srvmRecover.endLog(dbKey);
      }
    }
  }

  /*
   * This _api provides the capability for listing VIP range configuration
   * information.
   */
  public synchronized VIPRangeConfiguration[] getVIPRangeConfigurations()
    throws OCRException {

    VIPRangeConfiguration[] configs = null;

    // A missing range root answers null, not an empty array. This read takes no cluster lock,
    // unlike setVIPRangeConfigurations.
    if (!m_ocr.keyExists(m_ocrTreeDef.getVRangeRootKey())) {
      return null;
    }

    String vipKey = m_ocrTreeDef.getVRangeRootKey();

    if (m_srvmRecover != null) {
      m_srvmRecover.recover(vipKey);
    }
    String[] netmasks
      = m_ocr.listSubKeys(m_ocrTreeDef.getVRangeRootKey());

    // VIPRangeConfiguration array to return
    configs = new VIPRangeConfiguration[netmasks.length];

    // Each netmask subkey name is passed to getVIPRangeConfiguration, which returns null for a
    // netmask with no IP subkeys, so the array can hold null entries. That call also runs recover
    // on the root again for every entry.
    for (int i = 0; i < netmasks.length; i++) {
      configs[i] = getVIPRangeConfiguration(netmasks[i]);
    }

    return configs;
  }

  /*
   * This _api provides the capability to return VIP range configuration
   * information based on a specific netmask.
   */
  public synchronized VIPRangeConfiguration getVIPRangeConfiguration(String netmask)
    throws OCRException {

    // The netmask string is the same text that setVIPRangeConfiguration used when it created the
    // key.
    String netmaskKey = m_ocrTreeDef.getVRangeNetMaskKey(netmask);

    // failure is conveyed as a null return value, no new key is to
    // be created if the netmask is not found
    if (!m_ocr.keyExists(netmaskKey)) {
      Trace.out("key " + netmaskKey
                + " doesn't exist. returning null");
      return null;
    }

    String vipKey = m_ocrTreeDef.getVRangeRootKey();

    if (m_srvmRecover != null) {
      m_srvmRecover.recover(vipKey);
    }

    // The IP subkeys carry no values; their names alone are the addresses.
    String[] ips = m_ocr.listSubKeys(netmaskKey);

    // A netmask key with no IP children also answers null, the same as a missing key.
    if (ips == null || ips.length == 0) {
      return null;
    }

    // this is what we're going retrieve from the keys
    // then pass it to the VIPRangeConfiguration constructor
    Binary netmaskBinary = new Binary(netmask);
    Binary[] ipsBinary = new Binary[ips.length];

    // convert the ips into a Binary array
    for (int i = 0; i < ips.length; i++) {
      ipsBinary[i] = new Binary(ips[i]);
    }

    try {
      VIPRangeConfiguration vrConfig
        = new VIPRangeConfiguration(netmaskBinary, ipsBinary);

      return vrConfig;
    } catch (VirtualIPException vipe) {
      throw new OCRException(vipe.getMessage());
    }
  }

  /*
   * This _api provides the capability to set a VIP Range Configuration
   * information array.
   */
  public synchronized void setVIPRangeConfigurations(
                                                     VIPRangeConfiguration[] vrConfigs) throws OCRException {

    // Replaces the whole range tree under one exclusive lock and one log on the root key
    // (operation id 7). Every existing netmask is deleted first, then each entry is written. Both
    // inner calls get false so they neither lock nor log again. An empty array leaves the root
    // with no netmasks.
    String vipKey = m_ocrTreeDef.getVRangeRootKey();
    Trace.out("Acquiring exclusive CSS lock SRVM." + vipKey);

    try {
      m_clusterLock.acquire("SRVM." + vipKey);
    } catch (ClusterLockException ce) {
      throw new OCRException(ce.getMessage());
    }

    try {
      if (m_srvmRecover != null) {
        m_srvmRecover.beginLog(vipKey, 7);
      }

      // remove the virtual ip configuration to make way for setting it
      removeVIPRangeConfiguration(false);

      for (int i = 0; i < vrConfigs.length; i++) {
        setVIPRangeConfiguration(vrConfigs[i], false);
      }

      if (m_srvmRecover != null) {
        m_srvmRecover.endLog(vipKey);
      }
    } finally {
      Trace.out("Releasing exclusive CSS lock SRVM." + vipKey);

      try {
        m_clusterLock.release("SRVM." + vipKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
    }
  }

  /*
   * This _api provides the capability to set a VIPRangeConfiguration
   * information.
   */
  public synchronized void setVIPRangeConfiguration(
                                                   VIPRangeConfiguration vrConfig) throws OCRException {
    // This public form always takes the exclusive lock and begins a log on the netmask key with
    // operation id 11.
    setVIPRangeConfiguration(vrConfig, true);
  }

  /**
   * Begins the recovery log of keyName under lockName, which the caller has just taken. A pending
   * log that fails to replay leaves the log alone but gives the lock back.
   */
  private void beginLogOrRelease(String keyName, int operationId, String lockName)
    throws OCRException {
    // beginLog runs after acquire but before the try whose finally releases the lock. Without this
    // catch, a failing beginLog would return with the lock still held. If release also fails, the
    // lock error replaces the log error.
    try {
      m_srvmRecover.beginLog(keyName, operationId);
    } catch (OCRException oe) {
      try {
        m_clusterLock.release(lockName);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
      throw oe;
    }
  }

  /*
   * This _api provides the capability to set a VIPRangeConfiguration
   * information.
   */
  private void setVIPRangeConfiguration(VIPRangeConfiguration vrConfig,
                                        boolean obtainLock) throws OCRException {

    // The netmask's string form names the netmask key and, together with each IP's string form,
    // the IP keys. These are the same strings that getVIPRangeConfiguration later parses back into
    // Binary.
    String netmask = vrConfig.getNetmask().toString();
    String netmaskKey = m_ocrTreeDef.getVRangeNetMaskKey(netmask);
    String vipKey = m_ocrTreeDef.getVRangeRootKey();
    if (obtainLock) {
      Trace.out("Acquiring exclusive CSS lock SRVM." + vipKey);

      try {
        m_clusterLock.acquire("SRVM." + vipKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
      if (m_srvmRecover != null) {
        beginLogOrRelease(netmaskKey, 11, "SRVM." + vipKey);
      }
    }

    try {
      // Uses permission value 4 with the range root as owner. The netmask key itself is given no
      // value.
      m_ocr.createKey(netmaskKey, 4, m_ocrTreeDef
                      .getVRangeRootKey(), null);

      Trace.out("created key " + netmaskKey);

      Binary[] ips = vrConfig.getIPAddresses();
      String ip;
      String ipKey;

      // One key is created per IP. A config with no IPs leaves a bare netmask key, which
      // getVIPRangeConfiguration then reports as null.
      for (int i = 0; i < ips.length; i++) {
        ip = ips[i].toString();
        ipKey = m_ocrTreeDef.getVRangeIPKey(netmask, ip);
        // no value is recorded for the ip keys
        m_ocr.createKey(ipKey, 4, m_ocrTreeDef
                        .getVRangeRootKey(), null);
      }

    } finally {
      // Only a call that took the lock (obtainLock true) releases it and ends the log on
      // netmaskKey. With false, setVIPRangeConfigurations does both for the root key.
      if (obtainLock) {
        Trace.out("Releasing exclusive CSS lock SRVM." + vipKey);

        try {
          m_clusterLock.release("SRVM." + vipKey);
        } catch (ClusterLockException ce) {
          throw new OCRException(ce.getMessage());
        }
        if (m_srvmRecover != null) {
          m_srvmRecover.endLog(netmaskKey);
        }
      }
    }
  }

  /*
   * This _api provides the capability to purge VIPRangeConfiguration ocr
   * information.
   */
  public synchronized void removeVIPRangeConfiguration(boolean obtainLock)
    throws OCRException {

    // Deletes each netmask subtree under the range root and leaves the root key itself in place.
    // With obtainLock true, it takes the exclusive lock and a log on the root (operation id 7).
    // With false it takes neither, as when setVIPRangeConfigurations calls it under its own lock.
    String vipKey = m_ocrTreeDef.getVRangeRootKey();
    if (obtainLock) {
      Trace.out("Acquiring exclusive CSS lock SRVM." + vipKey);

      try {
        m_clusterLock.acquire("SRVM." + vipKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
      if (m_srvmRecover != null) {
        beginLogOrRelease(vipKey, 7, "SRVM." + vipKey);
      }
    }

    try {
      // Subkey names are netmask strings, turned back into full key paths before each recursive
      // delete.
      String[] netmasks = m_ocr.listSubKeys(vipKey);

      for (int i = 0; i < netmasks.length; i++) {
        String netmaskKey = m_ocrTreeDef.getVRangeNetMaskKey(netmasks[i]);
        m_ocr.deleteKey(netmaskKey, true);
      }
    } finally {
      if (obtainLock) {
        Trace.out("Releasing exclusive CSS lock SRVM." + vipKey);

        try {
          m_clusterLock.release("SRVM." + vipKey);
        } catch (ClusterLockException ce) {
          throw new OCRException(ce.getMessage());
        }
        if (m_srvmRecover != null) {
          m_srvmRecover.endLog(vipKey);
        }
      }
    }
  }

  /*
   * This _api provides the capability to get Node Configuration based on nodes
   * name. In other words, the caller will use the nodes name to get all relevant
   * information related to that specific node from the ocr.
   */
  public synchronized NodeConfiguration getNodeConfiguration(String nodeName)
    throws OCRException {

    // The existence check runs before the shared lock is taken, and a missing node answers null.
    // Node reads make no recover call.
    String nodeKey = m_ocrTreeDef.getNodeKey(nodeName);

    if (!m_ocr.keyExists(nodeKey)) {
      return null;
    }

    String nodeRootKey = m_ocrTreeDef.getNodeRootKey();

    Trace.out("Acquiring shared CSS lock SRVM." + nodeRootKey);

    try {
      m_clusterLock.acquireShared("SRVM." + nodeRootKey);
    } catch (ClusterLockException ce) {
      throw new OCRException(ce.getMessage());
    }

    String ohome;
    VIPAddress vipAddr = null;
    String[] envs = null;

    try {
      ohome = m_ocr.getKeyValue(m_ocrTreeDef.getNodeOHomeKey(nodeName));

      // envs stays null when the node has no env key.
      if (m_ocr.keyExists(m_ocrTreeDef.getNodeEnvKey(nodeName))) {
        envs = m_ocr.getKeyValues(m_ocrTreeDef.getNodeEnvKey(nodeName));
      }

      // The VIP children are read only when the VIP marker key exists, the key that
      // setNodeConfiguration writes with a null value.
      if (m_ocr.keyExists(m_ocrTreeDef.getNodeVIPKey(nodeName))) {
        // The IP key may hold an address or a host name. As in getDatabaseConfiguration, both
        // forms come from the resolved InetAddress, and a failed lookup fails the read.
        String ip_or_name = m_ocr.getKeyValue(m_ocrTreeDef
                                              .getNodeVIPIPKey(nodeName));

        InetAddress addr = null;
        try {
          addr = InetAddress.getByName(ip_or_name);
        } catch (UnknownHostException uhe) {
          throw new OCRException(uhe.getMessage());
        }

        String name = addr.getHostName();
        String ip = addr.getHostAddress();
        String netmask = m_ocr.getKeyValue(m_ocrTreeDef
                                           .getNodeVIPNetMaskKey(nodeName));
        String[] interfaces = m_ocr.getKeyValues(m_ocrTreeDef
                                                 .getNodeVIPInterfacesKey(nodeName));

        try {
          vipAddr = new VIPAddress(name, ip, netmask, interfaces);
        } catch (VirtualIPException vipe) {
          throw new OCRException(vipe.getMessage());
        }
      }
    } finally {
      Trace.out("Releasing shared CSS lock SRVM." + nodeRootKey);

      try {
        m_clusterLock.release("SRVM." + nodeRootKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
    }

    // Built after the lock is released. vipAddr and envs are null when their keys were absent.
    return new NodeConfiguration(nodeName, ohome, vipAddr, envs);
  }

  /*
   * This _api provides the capability to record Node Configuration based on
   * nodes name. In other words, the caller will use the nodes name to put
   * relevant information related to that specific node into the ocr.
   */
  public synchronized void setNodeConfiguration(NodeConfiguration nodeConfig)
    throws OCRException {

    // Rewrites one node under the exclusive lock on the node root and a log on nodeKey with
    // operation id 11. The old node subtree is deleted first, so values from an earlier write that
    // nodeConfig no longer carries do not survive.
    String nodeName = nodeConfig.getName();
    String nodeKey = m_ocrTreeDef.getNodeKey(nodeName);
    String nodeRootKey = m_ocrTreeDef.getNodeRootKey();

    Trace.out("Acquiring exclusive CSS lock SRVM." + nodeRootKey);

    try {
      m_clusterLock.acquire("SRVM." + nodeRootKey);
    } catch (ClusterLockException ce) {
      throw new OCRException(ce.getMessage());
    }

    try {
      if (m_srvmRecover != null) {
        m_srvmRecover.beginLog(nodeKey, 11);
      }
      // Passes false because this method already holds the node-root lock and the log. With true,
      // it would acquire the same lock name again and begin a second log.
      removeNodeConfiguration(nodeName, false);

      // Node keys use permission value 3 and have the node root as owner.
      m_ocr.setKeyValue(m_ocrTreeDef.getNodeKey(nodeName), nodeName,
                        3, m_ocrTreeDef.getNodeRootKey(), null);

      String ohome = nodeConfig.getOracleHome();
      m_ocr.setKeyValue(m_ocrTreeDef.getNodeOHomeKey(nodeName), ohome,
                        3, m_ocrTreeDef.getNodeRootKey(), null);

      // Given a null value; it is the marker that getNodeConfiguration tests with keyExists before
      // it reads the three VIP child keys.
      m_ocr.setKeyValue(m_ocrTreeDef.getNodeVIPKey(nodeName), null,
                        3, m_ocrTreeDef.getNodeRootKey(), null);

      VIPAddress vipAddr = nodeConfig.getVIPAddress();

      m_ocr.setKeyValue(m_ocrTreeDef.getNodeVIPIPKey(nodeName), vipAddr
                        .getIPAddress().getHostAddress(), 3,
                        m_ocrTreeDef.getNodeRootKey(), null);

      m_ocr.setKeyValue(m_ocrTreeDef.getNodeVIPNetMaskKey(nodeName), vipAddr
                        .getNetmask(), 3, m_ocrTreeDef
                        .getNodeRootKey(), null);

      m_ocr.setKeyValues(m_ocrTreeDef.getNodeVIPInterfacesKey(nodeName),
                         vipAddr.getInterfaces(), 3,
                         m_ocrTreeDef.getNodeRootKey(), null);

      m_ocr.setKeyValues(m_ocrTreeDef.getNodeEnvKey(nodeName), nodeConfig
                         .getEnv(), 3, m_ocrTreeDef
                         .getNodeRootKey(), null);
      if (m_srvmRecover != null) {
        m_srvmRecover.endLog(nodeKey);
      }
    } finally {
      Trace.out("Releasing exclusive CSS lock SRVM." + nodeRootKey);

      try {
        m_clusterLock.release("SRVM." + nodeRootKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
    }
  }

  /*
   * This _api provides the capability to purge Node Configuration information
   * based on nodes name. In other words, the caller will use the nodes name to
   * remove all information related to that specific node from the ocr.
   */
  public synchronized void removeNodeConfiguration(String nodeName,
                                                   boolean obtainLock) throws OCRException {

    // Deletes the node key and all its children. With obtainLock true, it takes the exclusive lock
    // on the node root and a log on nodeKey (operation id 7), then releases the lock and ends the
    // log in finally. setNodeConfiguration calls it with false inside its own lock.
    String nodeRootKey = m_ocrTreeDef.getNodeRootKey();
    String nodeKey = m_ocrTreeDef.getNodeKey(nodeName);
    if (obtainLock) {
      Trace.out("Acquiring exclusive CSS lock SRVM." + nodeRootKey);

      try {
        m_clusterLock.acquire("SRVM." + nodeRootKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
      if (m_srvmRecover != null) {
        beginLogOrRelease(nodeKey, 7, "SRVM." + nodeRootKey);
      }
    }

    try {
      m_ocr.deleteKey(nodeKey, true);
    } finally {
      if (obtainLock) {
        Trace.out("Releasing exclusive CSS lock SRVM." + nodeRootKey);

        try {
          m_clusterLock.release("SRVM." + nodeRootKey);
        } catch (ClusterLockException ce) {
          throw new OCRException(ce.getMessage());
        }
        if (m_srvmRecover != null) {
          m_srvmRecover.endLog(nodeKey);
        }
      }
    }
  }

  /*
   * This _api provides the capability to list all node names.
   */
  public synchronized String[] listNodes() throws OCRException {

    // Under a shared lock on the node root, returns the node subkey names. A missing root answers
    // an empty array rather than null.
    String nodeRootKey = m_ocrTreeDef.getNodeRootKey();
    Trace.out("Acquiring shared CSS lock SRVM." + nodeRootKey);

    try {
      m_clusterLock.acquireShared("SRVM." + nodeRootKey);
    } catch (ClusterLockException ce) {
      throw new OCRException(ce.getMessage());
    }

    try {
      if (m_ocr.keyExists(m_ocrTreeDef.getNodeRootKey())) {
        // A return from inside try still passes through finally, so the lock is released before
        // the caller gets the array.
        return m_ocr.listSubKeys(m_ocrTreeDef.getNodeRootKey());
      } else {
        return new String[0];
      }
    } finally {
      Trace.out("Releasing shared CSS lock SRVM." + nodeRootKey);

      try {
        m_clusterLock.release("SRVM." + nodeRootKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
    }
  }

  /*
   * This _api adds a new instance(thread) to the ocr.
   */
  public void addInstance(String dbName, String instName, String nodeName)
    throws OCRException {

    // Not synchronized; it relies on the exclusive cluster lock on the db key to keep other
    // writers of this database out. It adds one instance enabled as "true" with an empty env key
    // and leaves the other instances untouched. For a name already present, setKeyValue overwrites
    // its name, node and enabled values.
    String dbKey = getTreeDefinition().getDBKey(dbName);

    try {
      m_clusterLock.acquire("SRVM." + dbKey);
    } catch (ClusterLockException ce) {
      throw new OCRException(ce.getMessage());
    }

    try {
      m_srvmRecover.beginLog(dbKey, 11);

      /* set new instance key name and value */
      m_ocr.setKeyValue(m_ocrTreeDef.getDBInstanceNameKey(dbName, instName),
                        instName, 2, dbKey, null);

      /* set new instance node name */
      m_ocr.setKeyValue(m_ocrTreeDef.getInstanceNodeKey(dbName, instName),
                        nodeName, 2, dbKey, null);

      /* set the new instance enabled key */
      m_ocr.setKeyValue(m_ocrTreeDef.getInstanceEnabledKey(dbName, instName),
                        (new Boolean(true)).toString(), 2, dbKey,
                        null);
      // The env key is created with no values, so a later read of this instance's env finds the
      // key but nothing in it.
      m_ocr.createKey(getTreeDefinition().getInstanceEnvKey(dbName, instName),
                      2, dbKey, null);

      m_srvmRecover.endLog(dbKey);
    } finally {
      Trace.out("Releasing shared CSS lock SRVM." + dbKey);

      try {
        m_clusterLock.release("SRVM." + dbKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
    }
  }

  /*
   * This _api provides the capability to modify a database ParallelServerConfig
   * EnabledDisabled value.
   */
  public void setDBEnableDisable(String dbName, ParallelServerConfig config)
    throws OCRException {

    // Under one exclusive lock and one log on the db key, writes the database flag first and then
    // each instance flag from config. Instance names come from config, so an instance that is in
    // the tree but not in config keeps its old flag.
    String dbKey = m_ocrTreeDef.getDBKey(dbName);

    try {
      m_clusterLock.acquire("SRVM." + dbKey);
    } catch (ClusterLockException ce) {
      throw new OCRException(ce.getMessage());
    }

    try {
      m_srvmRecover.beginLog(dbKey, 11);

      /* set the database enabled key value */
      m_ocr.setKeyValue(m_ocrTreeDef.getDBEnabledKey(dbName), (new Boolean(config
                                                                           .isEnabled())).toString(), 2, dbKey, null);

      /* set the database instances enabled keys */
      Vector instances = config.getInstances();
      Instance inst;
      String instName;

      for (int i = 0; i < instances.size(); i++) {
        inst = (Instance) instances.elementAt(i);
        instName = inst.getName();

        // Passes false because this method already holds the lock on the same db key, so the inner
        // call writes without acquiring it again.
        setInstanceEnableDisable(dbName, instName, inst, false);
      }

      m_srvmRecover.endLog(dbKey);
    } finally {
      Trace.out("Releasing shared CSS lock SRVM." + dbKey);

      try {
        m_clusterLock.release("SRVM." + dbKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
    }
  }

  /*
   * This _api provides the capability to modify a database Instance
   * EnabledDisabled value.
   */
  public void setInstanceEnableDisable(String dbName, String instName,
                                       Instance inst) throws OCRException {
    // This public form takes the exclusive lock itself. It writes one key and opens no recovery
    // log.
    setInstanceEnableDisable(dbName, instName, inst, true);
  }

  /*
   * This _api provides the capability to modify a database Instance
   * EnabledDisabled value.
   */
  private void setInstanceEnableDisable(String dbName, String instName,
                                        Instance inst, boolean needSRVMLock) throws OCRException {

    // The db key is needed even without locking, because it is the owner of the enabled key
    // written below.
    String dbKey = m_ocrTreeDef.getDBKey(dbName);

    if (needSRVMLock) {
      try {
        m_clusterLock.acquire("SRVM." + dbKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }
    }

    try {
      m_ocr.setKeyValue(m_ocrTreeDef.getInstanceEnabledKey(dbName, instName),
                        (new Boolean(inst.isEnabled())).toString(), 2, dbKey,
                        null);
    } finally {
      if (needSRVMLock) {
        Trace.out("Releasing shared CSS lock SRVM." + dbKey);

        try {
          m_clusterLock.release("SRVM." + dbKey);
        } catch (ClusterLockException ce) {
          throw new OCRException(ce.getMessage());
        }
      }
    }
  }

  /*
   * This _api returns the Oracle homes of the databases whose recorded
   * version matches the current version, or null if there are none.
   */
  public synchronized String[] listOracleHomes()
    throws OCRException {

    /*
     * Only Oracle homes of databases are listed.
     */
    String[] databases = listDatabases();
    // Stays null, rather than becoming an empty array, both when listDatabases gives null and when
    // no database passes the filter below.
    String[] oracleHomes = null;

    if (databases != null) {
      String dbRootKey = getTreeDefinition().getDBRootKey();

      Trace.out("Acquiring shared CSS lock SRVM." + dbRootKey);

      try {
        // One shared lock on the database root covers the reads for all databases, instead of a
        // lock per db key.
        m_clusterLock.acquireShared("SRVM." + dbRootKey);
      } catch (ClusterLockException ce) {
        throw new OCRException(ce.getMessage());
      }

      try {
        Vector oHomes = new Vector(0);
        String oHome = null;

        for (int i = 0; i < databases.length; i++) {
          oHome = m_ocr.getKeyValue(getTreeDefinition().getDBOHomeKey(
                                                                      databases[i]));
          // A database without a home value is skipped before its version is read.
          if (oHome != null) {
            String dbVer = m_ocr.getKeyValue(getTreeDefinition()
                                             .getDBVersionKey(
                                                              databases[i]));

            Trace.out("HA dbVER = " + dbVer);
            Trace.out("version string = " + s_version.toString());
            // Unlike getDatabaseConfiguration, this check trims the stored version, so padding
            // around an otherwise equal value still matches. A missing version excludes the
            // database. Example: of three databases, if only one has a home and a matching
            // version, the result is an array of one.
            if (dbVer != null && s_version.toString().equals(dbVer.trim())) {
              oHomes.addElement(oHome);
            }
          }
        }

        if (oHomes.size() > 0) {
          oracleHomes = new String[oHomes.size()];
          // copyInto keeps the order of the databases array, so homes appear in listDatabases
          // order, and a home shared by two databases appears twice.
          oHomes.copyInto(oracleHomes);
        }
      } finally {
        Trace.out("Releasing shared CSS lock SRVM." + dbRootKey);
        try {
          m_clusterLock.release("SRVM." + dbRootKey);
        } catch (ClusterLockException ce) {
          throw new OCRException(ce.getMessage());
        }
      }
    }
    return oracleHomes;
  }

  /*
   * This _api retrieves the value of the LocalOnlyKey
   * 
   */
  public synchronized String getLocalOnlyKeyValue()
    throws OCRException {
    // Reads with no cluster lock and no recover call, and returns the stored string as is, which
    // is null when the key holds no value.
    String localOnly = m_ocr.getKeyValue(m_ocrTreeDef.getLocalOnlyKey());

    Trace.out("OCRTreeHA localOnly string = " + localOnly);

    return localOnly;
  }

}
