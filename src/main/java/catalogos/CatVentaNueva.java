/*
 * Loads up to 100 rows of TBCP_VENTA_NUEVA into VENTA_NUEVA objects when constructed. The
 * constructor creates the empty list, stores the connection and period, then runs procesar, which
 * goes to getVentaNueva. The fixed query runs through conn.viewTable, and validarDatos keeps or
 * rejects its result set. Each row is then read column by column through validaciones into a new
 * VENTA_NUEVA. Errors are kept in restultCode, mensaje and descripcion.
 */
package catalogos;

import db.conn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import response.VENTA_NUEVA;

import utils.ConsSelect;
import utils.ResultadoSelect;
import utils.validaciones;

public class CatVentaNueva {
	private Connection conn_2;
    private int periodo;
    private ResultSet rs_ventaNueva;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
	/**
	 * Created in the constructor before procesar runs, so getResulSet returns an empty list rather
	 * than null when nothing loads.
	 */
	ArrayList<VENTA_NUEVA> lista_VENTA_NUEVA;

	public CatVentaNueva(Connection conn, int periodo) {
        lista_VENTA_NUEVA = new ArrayList<VENTA_NUEVA>();
		conn_2 = conn; //Coneccion Recibida
        this.periodo = periodo;
        cons = new ConsSelect();
        procesar();
    }

	public void procesar() {
        getVentaNueva();
    }

	private void getVentaNueva() {
		// Skipped when an error is already stored, which leaves the list as it was.
		if (restultCode == 0) {
	        try {
		        // The rownum <= 100 condition limits the result to at most 100 rows. With no ORDER
		        // BY, the rows come in whatever order the database returns them.
		        ResultadoSelect result = conn.viewTable(conn_2,"SELECT * FROM TBCP_VENTA_NUEVA where rownum <= 100"); 
		        rs_ventaNueva = validarDatos(result);
		        if (restultCode == 0) {
	        		// rs_ventaNueva is non-null here, since validarDatos returns null only after
	        		// setting a nonzero code.
	        		while(rs_ventaNueva.next()){

	        			validaciones.validarString(rs_ventaNueva.getString("VENDEDOR_TB_CONFIRMADO"));
	        			validaciones.validarString(rs_ventaNueva.getString("PERIODO"));
	        			validaciones.validarString(rs_ventaNueva.getString("SEGMENTO"));
						validaciones.validarDouble(rs_ventaNueva.getString("SUM_OF_MONTO_VENTA_USD"));
						validaciones.validarInt(rs_ventaNueva.getString("MAX_OF_MESES_CONTRATO"));

	        			// Each column is fetched as a string and converted by the validaciones
	        			// helper that matches the parameter type (validarLong, validarInt,
	        			// validarDouble or validarString). The 28 arguments are positional, so
	        			// their order must match the VENTA_NUEVA constructor.
	        			lista_VENTA_NUEVA.add(new VENTA_NUEVA(
	        				validaciones.validarLong(rs_ventaNueva.getString("ID")),
	        				validaciones.validarInt(rs_ventaNueva.getString("ANIO")),
	        				validaciones.validarInt(rs_ventaNueva.getString("MES")),
	        				validaciones.validarInt(rs_ventaNueva.getString("DIA")),
	        				validaciones.validarString(rs_ventaNueva.getString("SISTEMA")),
	        				validaciones.validarString(rs_ventaNueva.getString("GERENTE_TB_CONFIRMADO")),
	        				validaciones.validarString(rs_ventaNueva.getString("COORDINADOR_TB_CONFIRMADO")),
	        				validaciones.validarString(rs_ventaNueva.getString("VENDEDOR_TB_CONFIRMADO")),
	        				validaciones.validarString(rs_ventaNueva.getString("CODIGO_TP")),
	        				validaciones.validarString(rs_ventaNueva.getString("COD_CLIENTE")),
	        				validaciones.validarString(rs_ventaNueva.getString("CLIENTE")),
	        				validaciones.validarString(rs_ventaNueva.getString("PRODUCTO_TB")),
	        				validaciones.validarString(rs_ventaNueva.getString("ANE_INS")),
	        				validaciones.validarString(rs_ventaNueva.getString("TELEFONO")),
	        				validaciones.validarString(rs_ventaNueva.getString("COD_VENTA")),
							validaciones.validarString(rs_ventaNueva.getString("NOMBRE_VENTA")),
							validaciones.validarDouble(rs_ventaNueva.getString("SUM_OF_MONTO_VENTA_USD")),
							validaciones.validarInt(rs_ventaNueva.getString("MAX_OF_MESES_CONTRATO")),
	        				validaciones.validarString(rs_ventaNueva.getString("TRANSACCION")),
	        				validaciones.validarString(rs_ventaNueva.getString("SEGMENTO")),
	        				validaciones.validarInt(rs_ventaNueva.getString("PERIODO")),
	        				validaciones.validarInt(rs_ventaNueva.getString("ESTADO")),		        				
		        			validaciones.validarDouble(rs_ventaNueva.getString("COMISION")),
		        			validaciones.validarDouble(rs_ventaNueva.getString("COMISION_A_PAGAR")),
		        			validaciones.validarDouble(rs_ventaNueva.getString("COMISION_PENDIENTE")),
		        			validaciones.validarDouble(rs_ventaNueva.getString("BASE_PAGO")),		        										        										        			
		        			validaciones.validarDouble(rs_ventaNueva.getString("ALCANCE_META")),
		        				validaciones.validarDouble(rs_ventaNueva.getString("KPI"))
	        				));
	        			}
                    }
            } catch (SQLException ex) {
                // An SQLException in the middle of the loop keeps the rows already added, so the
                // list can hold a partial result alongside error code 1. Other exceptions are not
                // caught and propagate out of the constructor.
                setError(1,"ERROR", ex.toString());
                Logger.getLogger(CatVentaNueva.class.getName()).log(Level.SEVERE, null, ex);
            }
		}
	}

	public ArrayList<VENTA_NUEVA> getResulSet(){ 
        return lista_VENTA_NUEVA; 
    } 

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    /**
     * Besides storing the error, prints its description to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println(descripcion);
    }

    /**
     * Only the first error is kept: a later call is ignored while restultCode is nonzero.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the result set for code 0. Otherwise it copies the select's code, message and
     * description and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            return null;
        }
    }

    public int getResultCode() {
        return restultCode;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
