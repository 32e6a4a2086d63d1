/*
 * Runs a SQL statement on a connection the caller supplies and wraps the outcome in a
 * ResultadoSelect: code 0 with the open ResultSet on success, or code 1 with the exception text on
 * failure.
 */
package db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import utils.ResultadoSelect;

public class DbInsert {

    public static ResultadoSelect insert(Connection con, String query) 
            throws SQLException {
        ResultSet rs=null;
        Statement stmt = null;
        try {
            stmt=con.createStatement();
            rs = stmt.executeQuery(query);
            // The statement is left open because closing it would also close the ResultSet being
            // returned.
            return new ResultadoSelect(0, "OK", rs, "");

        } catch (SQLException e ){
            System.out.println(query);
            System.out.print(e.toString());
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException closeEx) {
                    // ignore, the original error is reported below
                }
            }
            return new ResultadoSelect(1, "ERROR", null, e.toString());
        } 
    }
    
}
