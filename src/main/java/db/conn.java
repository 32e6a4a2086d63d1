/*
 * Holds the connection obtained when the object is built, so callers share it through getConn and
 * release it through ConnectionClose once their statements are done. viewTable is static and works
 * only on the connection it is given.
 */
package db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

import utils.ResultadoSelect;

/**
 * One connection from the jdbc/TBCP data source, opened when the object is made and closed by
 * ConnectionClose.
 */
public class conn {

    private Connection connection;

    public conn() {
        try {
            // When the naming lookup fails, the exception is only logged, so the field stays null
            // and getConn returns null.
            connection = new DataSourceConn().getConexionDS_EEFACT();
        } catch (NamingException ex) {
            Logger.getLogger(conn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public Connection getConn() {
        return connection;
    }

    public void ConnectionClose() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(conn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public static ResultadoSelect viewTable(Connection con, String query) throws SQLException {
        return DbInsert.insert(con, query);
    }
}
