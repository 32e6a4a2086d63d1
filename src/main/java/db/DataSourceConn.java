/*
 * Obtains a JDBC connection from an application-server data source found by its JNDI name, and
 * returns null when getting the connection throws an SQLException.
 */
package db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DataSourceConn {

	public Connection getConexionDS_EEFACT() throws NamingException {

		Context ctx = null;
		Hashtable ht = new Hashtable();

		
		ht.put (Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");

		Connection conn = null;
		try {
			ctx = new InitialContext ();
			// A NamingException from this lookup is not caught here and propagates to the caller.
			DataSource ds = (DataSource) ctx.lookup("jdbc/TBCP");
			conn = ds.getConnection();
			System.out.println("reporting-ds ok");
			return conn;

		} catch (SQLException e) {System.out.println(" Ocurrio una Excepcion: "+e.getMessage());}
		return null;
	}
}
