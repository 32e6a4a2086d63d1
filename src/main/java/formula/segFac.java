/*
 * Runs an insert that loads the period's data, then checks each loaded record's invoices and sends
 * to clawback the records that have a blocking order or installation state, or that have no
 * qualifying invoice and are too old. procesar opens two connections: the row cursor and the
 * configuration and parent-annex reads use conn2, while updates, invoice lookups and clawback
 * transfers mostly use conn. getData must run before procesarData, because a failed load sets
 * restultCode to 1 and procesarData then does nothing. The helpers pass per-row results (states,
 * invoice numbers, comment, parent annex, transaction date) through instance fields. These are
 * reset at the start of each row and written by one actualizaSF update per row.
 */
package formula;

import db.conn;
import db.viewTableObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsInsert;
import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararInsert;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.TasaDeCambio;
import utils.validaciones;

/**
 * All helpers share these fields and they are rewritten for every row, so one instance handles one
 * run at a time.
 */
public class segFac {

    /*Valores generales*/
    private Connection conn;
    /**
     * Holds the open cursor over the period's rows and also serves configuration and parent-annex
     * reads, so those reads happen while conn is writing.
     */
    private Connection conn2;
    private int periodo;
    private ResultSet rs_data;
    private ResultSet rs_data_t;
    private ResultSet rs_data_v;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    /**
     * Identifier of the file being processed; procesar updates its state when processing ends,
     * even if an error was recorded.
     */
    private long archi = 0;
    private String estadoOrden = "";
    private String estadoInstalacion = "";
    private String comentario = "";
    /**
     * obtenerDatosFactura fills both invoice pairs. Only primeraFactura and NoFactura are written
     * by the updates; the second pair only decides the second-invoice check.
     */
    private String primeraFactura = "";
    private String NoFactura = "";
    private String primeraFactura2 = "";
    private String NoFactura2 = "";
    private String AnexoPadre = "";
    /**
     * Set to SI or NO by the invoice checks and reset to empty for every row.
     */
    private String pagoMensualidad ="";
    /**
     * Copy of the current row's FECHA_TRANSACCION in dd/MM/yyyy form; getDifFechas reads it.
     */
    private String fechaTransaccion ="";
    /**
     * Age limit in days before a record with no invoice goes to clawback. It stays 60 unless
     * DIASSEGUNDAFACTURA parses as an integer.
     */
    private int diasDif = 60;
    /**
     * MMyyyy key used to look up the month's exchange rate.
     */
    private String format = "";
    /**
     * Rate for the current row, never 0 because obtenerTasa falls back to 1; only actualizaPPVN
     * receives it.
     */
    private double tasa_periodo = 0;

    /**
     * Only stores the arguments. The connections are opened in procesar, so getData and
     * procesarData depend on procesar having run first.
     */
    public segFac(int periodo, String p_user, long p_archi) {
        this.periodo = periodo;
        cons = new ConsSelect();
        this.user = p_user;
        this.archi = p_archi;
    }

    public void procesar() {
        // The file state is updated whether or not getData or procesarData recorded an error;
        // callers read getResultCode afterwards to tell.
        conn conexion = new conn();
        conn conexion2 = new conn();
        conn = conexion.getConn();
        conn2 = conexion2.getConn();

        /* Insertamos los datos del periodo */
        getData();
        /* Procesamos los registros del periodo */
        procesarData();
        Operaciones conf = new Operaciones(conn);
        //actualizamos el estado del archivo para indicar que termino de procesar
        conf.ActualizaEstadoArchivo(archi);
        conexion.ConnectionClose();
        conexion2.ConnectionClose();
    }

    /* Ejecutamos la insercion de los datos del periodo para trabajar*/
    public void getData() {

        // A failed execute is recorded as error 1, which makes procesarData skip every row; the
        // statement is closed in either case.
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_PPVN(periodo, conn);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            this.setError(1, "ERROR", ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException ex) {
                Logger.getLogger(segFac.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /* Revisamos cada registro obtenido y actualizamos su estado*/
    private void procesarData() {
        // Does nothing when getData already recorded an error.
        if (this.restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                // On failure validarDatos returns null and sets restultCode, and the check below
                // catches that before rs_data is used.
                ResultadoSelect result = objVT.viewTableObjSet(this.conn2, ConsSelect.construirSF(this.periodo + ""));
                rs_data = this.validarDatos(result);
                if (this.restultCode == 0) {
                    String Mensaje = "SYS:";
                    
                    Configuracion conf = new Configuracion(conn2);
                    int TC = 0;
                    try{
                        // Passed to the invoice lookup as TC; if the setting is missing or not a
                        // number, TC stays 0.
                        TC = Integer.parseInt(conf.getValor("CANTIDADFACTURASSEGUNDA"));
                    }catch(Exception e){}
                    
                    try {
                        diasDif = Integer.parseInt(conf.getValor("DIASSEGUNDAFACTURA"));
                    } catch (Exception e) {
                    }

                    while (rs_data.next()) {
                        // Clearing these fields keeps values found for the previous row out of
                        // this row's update and parent-annex search.
                        this.estadoOrden = "";
                        this.estadoInstalacion = "";
                        this.comentario = "";
                        this.primeraFactura = "";
                        this.NoFactura = "";
                        this.primeraFactura2 = "";
                        this.NoFactura2 = "";
                        this.AnexoPadre = "";
                        this.pagoMensualidad = "";
                        String TIPO_PRODUCTO = validaciones.validarString(rs_data.getString("TIPO_PRODUCTO"));
                        long ID = validaciones.validarLong(rs_data.getString("ID"));
                        String ORDEN_TRABAJO = validaciones.validarString(rs_data.getString("ORDEN_TRABAJO"));
                        String ANEXO = validaciones.validarString(rs_data.getString("ANEXO"));
                        String FECHA_TRANSACCION = validaciones.validarString(rs_data.getString("FECHA_TRANSACCION"));
                        
                        // Must be set before obtenerInformacion, because getDifFechas reads this
                        // field rather than a parameter.
                        this.fechaTransaccion = FECHA_TRANSACCION;
                        
                        // estado is 0 when an invoice was found or the row went to clawback.
                        // Otherwise it is 1, and that includes unknown product types.
                        int estado = this.obtenerInformacion(TIPO_PRODUCTO, ORDEN_TRABAJO,ID, ANEXO, FECHA_TRANSACCION, TC);
                        
                        //Convertir la fecha en MMYYYY
                        this.format = "";
                        try{
                            // Turns dd/MM/yyyy into MMyyyy and pads single-digit months:
                            // "05/3/2024" gives "032024" and "15/11/2023" gives "112023". Input
                            // without exactly three parts, or with a non-numeric month, leaves
                            // format empty.
                            String[] arrOfStr = FECHA_TRANSACCION.split("/");
                            if(arrOfStr.length== 3 ){
                                int mes = Integer.parseInt(arrOfStr[1]);
                                if(mes <= 9){
                                    this.format = "0"+mes+arrOfStr[2];
                                }else{
                                    this.format = ""+mes+arrOfStr[2];
                                }
                            }
                        }catch(Exception e){}
                        
                        this.tasa_periodo = this.obtenerTasa(this.format);

                        // Writes the checks' fields and estado for this row. A failure is recorded
                        // as error 1, but the loop goes on with the next row.
                        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaSF(conn, estadoOrden,estadoInstalacion,comentario,primeraFactura,NoFactura, ID, estado);
                        PreparedStatement stmt = PrepIns.getRs();

                        try {
                            stmt.execute();
                            stmt.close();
                        } catch (Exception ex) {
                            this.setError(1, "ERROR", ex.toString());
                        }
                    }
                }
                // Reached only when the loop ends without an SQLException.
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                // An SQLException from the cursor or from obtenerDatosFactura lands here and ends
                // processing of all remaining rows.
                this.setError(1, "ERROR3:", ex.toString());
                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

     /**
      * Falls back from the month's rate to the TASADEFAULT setting and then to 1. For example,
      * with no rate for "032024" and TASADEFAULT " 7.8 ", the result is 7.8; with the setting
      * missing or unparseable, it is 1.
      */
     private double obtenerTasa(String Format) {
        //Obtener el tipo de cambio para el formato
        TasaDeCambio ts = new TasaDeCambio(conn);
        double tasa = ts.getValor(Format);
        
        if(tasa == 0){
            try{
                Configuracion conf = new Configuracion(conn);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);
            }catch(Exception e){
            }
            
        }
        
        //Si la tasa es cero se asigna la tasa a 1
        if(tasa == 0){
            tasa = 1;
        }
        return tasa;
    }
     
     /**
      * Returns true when the transaction date is at least diasDif whole days before now. The
      * millisecond difference is divided by 86400000 and truncated, so 60 days and 23 hours counts
      * as 60 and meets the default limit. If the date does not parse, the start stays at now and
      * dias is 0, so the result is false unless diasDif is 0 or less.
      */
     private boolean getDifFechas(){
        boolean respuesta = false;
        
        SimpleDateFormat dateFormat =
                             new SimpleDateFormat("dd/MM/yyyy");
        
        Date date = new Date(); 
        Date fechaInicial = date;
        
        try {
            fechaInicial = dateFormat.parse(this.fechaTransaccion);
        } catch (ParseException ex) {
            Logger.getLogger(segFac.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        Date fechaFinal = date; 
        
        //Fecha transaccion para saber si debe revisarse o no
        int dias = 0;

        try{
           dias = (int) ((fechaFinal.getTime() - fechaInicial.getTime())/86400000);
        }catch(Exception e) {}

        if (dias >= diasDif) {
            respuesta = true;
        }
        
        return respuesta;
     }
    
    /**
     * Chooses the check by product type, trimmed and case-insensitive: FIJO checks the work order,
     * MOVIL and VAS check invoices by annex, and any other type returns 1 and stays pending.
     */
    private int obtenerInformacion(String TIPO_PRODUCTO, String ORDEN_TRABAJO,long ID, String ANEXO, String FECHA_TRANSACCION, int TC) throws SQLException {
        /*Si es fijo consultar los datos de la orden de trabajo*/
        if (TIPO_PRODUCTO.trim().compareToIgnoreCase("FIJO") == 0) {
            return this.obtenerDatosFactura(ORDEN_TRABAJO, ID);
        } /*Si la linea tiene algun padre obtener el padre y buscar su factura*/ else if (TIPO_PRODUCTO.trim().compareToIgnoreCase("MOVIL") == 0 || TIPO_PRODUCTO.trim().compareToIgnoreCase("VAS") == 0) {
            return this.revisarStatusLinea(ANEXO,FECHA_TRANSACCION, TC, ID);
        } 
        return 1;
    }

    /**
     * Returns 0 when an invoice is found or the row is old enough for clawback, and 1 otherwise.
     */
    private int revisarStatusLinea(String ANEXO, String FECHA_TRANSACCION, int TC, long ID){
        int result = 1;
        boolean tienePadre = false;
        boolean enviar = false;
        this.comentario = "";
         
        /*Verificar si tiene algún padre*/
        revisarArTracking(ANEXO);
        
        /* Si tiene padre revisar si tiene una factura de su padre, de lo contrario revisar las facturas a su nombre*/
        if (AnexoPadre.length() > 0) {
            enviar = revisarFacturasPadre(FECHA_TRANSACCION,this.AnexoPadre,TC);
        } else {
            enviar = revisarFacturasPadre(FECHA_TRANSACCION,ANEXO,TC);
        }

        /*Si se encontro factura se marca como procesada*/
        if (enviar) {
            return 0;
        }

        //si la fecha es mayor al tiempo definido a clawback si no.
        if(getDifFechas()){
            comentario = "Mayor a tiempo establecido";
            enviarAClawback(ID);
            return 0;
        }
        return result;
    }
    
    /**
     * Stores the invoice number found for the annex in NoFactura, which the row update then
     * writes. A blank result or an SQL error counts as no invoice, and TC is passed through to the
     * lookup.
     */
    private boolean revisarFacturasPadre(String FECHA_TRANSACCION, String ANEXO, int TC) {
        viewTableObj objVT = new viewTableObj();
        try {
            this.comentario = "";
            this.NoFactura = objVT.viewTableObjSetPadre(this.conn, ConsSelect.construirDetFac(FECHA_TRANSACCION, ANEXO), TC);            
            if(this.NoFactura.trim().length() == 0)
            {
                this.pagoMensualidad = "NO";
                return false;
            }else{
                this.pagoMensualidad = "SI";
                return true;
            }
            
        } catch (SQLException ex) {
            this.comentario = "";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /*Consultar el anexo padre en arTracking*/
    private void revisarArTracking(String ANEXO) {
        // The result "SP" in any case, or an empty result, leaves AnexoPadre empty; any other
        // value becomes the parent annex.
        viewTableObj objVT = new viewTableObj();
        String infoFact;
        try {
            this.comentario = "";
            infoFact = objVT.viewTableAct(this.conn2, ConsSelect.construirArTracking(ANEXO + ""));
            if (infoFact.trim().length() > 0) {
                if (infoFact.compareToIgnoreCase("SP") == 0) {
                    this.comentario = "";
                    this.AnexoPadre = "";
                } else {
                    this.AnexoPadre = infoFact;
                    this.comentario = "";
                }
            }
        } catch (SQLException ex) {
            this.comentario = "";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /*Enviar pago de comision por meses anteriores*/
    private void enviarComisionesMesesAnteriores(long ID) {
        // Writes the row through actualizaPPVN with estado 0, the period and the current rate,
        // then runs the month transfer on conn2 and keeps its result in NoFactura. A failed update
        // is recorded, but the transfer still runs.
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden, estadoInstalacion, comentario, primeraFactura, NoFactura, ID, 0, this.periodo, this.tasa_periodo);
        PreparedStatement stmt = PrepIns.getRs();

        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            this.setError(1, "ERROR", ex.toString());
        }
        viewTableObj objVT = new viewTableObj();
        try {
            this.NoFactura = objVT.viewTableObjTrasladar(this.conn2, ConsSelect.construirEnvioMeses(ID));
        } catch (SQLException ex) {
            this.comentario = "";
            Logger.getLogger(segFac.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /*Enviar pago de comision de la segunda factura*/
    private void enviarPagoSEgundaFactura(long ID) {
        // Same steps as enviarComisionesMesesAnteriores, but runs the second-invoice transfer
        // query.
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden, estadoInstalacion, comentario, primeraFactura, NoFactura, ID, 0, this.periodo, this.tasa_periodo);
        PreparedStatement stmt = PrepIns.getRs();

        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            this.setError(1, "ERROR", ex.toString());
        }
        viewTableObj objVT = new viewTableObj();
        try {
            this.NoFactura = objVT.viewTableObjTrasladar(this.conn2, ConsSelect.construirEnvioSegunda(ID));
        } catch (SQLException ex) {
            this.comentario = "";
            Logger.getLogger(segFac.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Checks run in order: order or installation state, then the second invoice, then age. If the
     * lookup throws, the error goes on to the caller's loop, which records it and stops.
     */
    private int obtenerDatosFactura(String ORDEN_TRABAJO, long ID) throws SQLException {
        boolean existeFactura = false;
        boolean yaFuePagada = false;
        viewTableObj objVT = new viewTableObj();
        nodoRespuesta infoFact;
        int result = 1;
        try {
            // A single lookup on conn fills the order state, the installation state and both
            // invoice pairs for the work order.
            infoFact = objVT.viewTableDatosFact(this.conn, ConsSelect.construirGetInfo(ORDEN_TRABAJO + ""));
            this.estadoOrden = infoFact.estadoOrden;
            this.estadoInstalacion = infoFact.estadoInstalacion;
            this.NoFactura = infoFact.NoFactura;
            this.primeraFactura = infoFact.primeraFactura;
            this.NoFactura2 = infoFact.NoFactura2;
            this.primeraFactura2 = infoFact.primeraFactura2;

        } catch (SQLException ex) {
            Logger.getLogger(segFac.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        //revisar la orden operativa
        if (this.estadoOrden.trim().compareToIgnoreCase("OC") == 0 || this.estadoInstalacion.trim().compareToIgnoreCase("IC") == 0 || this.estadoInstalacion.trim().compareToIgnoreCase("IB") == 0|| this.estadoInstalacion.trim().compareToIgnoreCase("IPB") == 0) {
            this.enviarAClawback(ID);
            return 0;
        } 
        
        //Verificar si hay segunda Factura
        if(this.NoFactura2.trim().length() > 0 && this.primeraFactura2.trim().length() > 0){            
            if(this.primeraFactura2.trim().compareToIgnoreCase("0") == 0){
                this.pagoMensualidad = "SI";
                return 0;
            }else{
                this.pagoMensualidad = "No";                
            }
        }
        
        //si la fecha es mayor al tiempo definido a clawback si no.
        if (this.getDifFechas()) {
            comentario = "Mayor a tiempo establecido";
            enviarAClawback(ID);
            return 0;
        }        
          
        return result;
    }

    /*Enviamos a clawback */
    private void enviarAClawback(long ID) {
        // Writes the row with estado 0 and then runs the clawback transfer on conn; the caller's
        // loop writes the row again afterwards with the returned estado. A failed update is
        // recorded as error 1, and the transfer still runs.
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaSF(conn, estadoOrden, estadoInstalacion, comentario, primeraFactura, NoFactura, ID, 0);
        PreparedStatement stmt = PrepIns.getRs();

        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            this.setError(1, "ERROR", ex.toString());
        }
        viewTableObj objVT = new viewTableObj();

        try {
            objVT.viewTableObjTrasladar(this.conn, ConsSelect.construirEnvioClawBackSF(ID));
        } catch (SQLException ex) {
            this.comentario = "";
            Logger.getLogger(segFac.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void limpiarDatosResult() {
        // Resets the error state to success.
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }

    /**
     * A later error overwrites an earlier one, so the getters report the last error recorded; the
     * description is also printed to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Records an error only when none exists yet, so the first one is kept.
     */
    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the cursor on success. Otherwise it copies the lookup's code and messages into this
     * object and returns null, so callers must check restultCode before using the result.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
            return null;
        }
    }

    /**
     * 0 means no error was recorded during the run.
     */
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
