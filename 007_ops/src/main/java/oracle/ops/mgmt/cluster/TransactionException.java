package oracle.ops.mgmt.cluster;

/**
  * This can be thrown by any operation that is dependent on a cluster
  * database instance that is closed or not running.
  */

public class TransactionException extends ClusterException
{
  public TransactionException()
  {
      super();
  }

  public TransactionException(String msg)
  {
      super(msg);
  }

 /**
  * gets the transaction summary for this transaction.
  */
  public String getTransactionSummary()
  {
      ClusterConfig clusterConfig = null;
      try
      {
          // If initialization fails, the exception message is returned in place of a summary.
          clusterConfig = ClusterConfig.init();
      }
      catch (ClusterException ce)
      {
          return ce.getMessage();
      }

      ClusterConfig config = clusterConfig;
      // The summary comes from the static method, so this result holds no state from the
      // initialized instance.
      return ClusterConfig.getTransactionSummary();
  }
}
