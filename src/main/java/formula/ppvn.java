/*
 * Computes and stores a status for each record of one period's sales list. procesar runs four
 * steps in order on two connections: a bulk update of earlier rows, an insert-select that loads
 * the period's rows, a row-by-row pass, and a final file-status update. In the row pass, each
 * record's product type picks a check: cancelled lines and closed or cancelled orders go to
 * clawback (status 2), rows with an invoice are moved on (status 5), and the rest stay at 1.
 * Lookup helpers fill shared instance fields that the update calls then write, and any failure is
 * recorded into the fields read by the getters.
 */
package formula;

import db.conn;
import db.viewTableObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import utils.SQLRunnable;

/**
 * Instances are single-use per period: the per-row fields below are shared by all helpers, so
 * calls on one instance must not overlap.
 */
public class ppvn {

    /**
     * conn takes the updates and some lookups; conn2 holds the open row cursor and the other
     * lookups, so the loop can keep reading while updates run.
     */
    private Connection conn;
    private Connection conn2;
    private int periodo;
    /**
     * Cursor over the period's rows; null when the select reported an error.
     */
    private ResultSet rs_data;
    private ResultSet rs_data_t;
    private ResultSet rs_data_v;
    /**
     * 0 while no step has failed; set by setError or validarDatos and read back through
     * getResultCode.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    private long archi = 0;
    
    /**
     * Per-row results written by the lookup helpers and read by the update calls; procesarData
     * resets them at the start of each row.
     */
    private String estadoOrden = "";
    private String estadoInstalacion = "";
    private String comentario = "";
    private String primeraFactura = "";
    private String NoFactura = "";
    private String AnexoPadre = "";
    private String pagoMensualidad = "";
    
    
    /**
     * Holds the value built from the transaction date that is passed to obtenerTasa; an empty
     * string when the date has no three parts or its second part is not a number.
     */
    private String format = "";
    /**
     * Rate for the current row, sent with every update of that row.
     */
    private double tasa_periodo = 0;

    /**
     * Only stores its arguments; no connection is opened until procesar.
     */
    public ppvn(int pPeriodo, String p_user, long p_archi) {
        periodo = pPeriodo;
        cons = new ConsSelect();
        user = p_user;
        archi = p_archi;
    }

    /**
     * Each connection is opened here and closed in the finally block, even when a step throws an
     * unchecked exception.
     */
    public void procesar() {
        conn conexion = new conn();
        conn conexion2 = new conn();
        conn = conexion.getConn();
        conn2 = conexion2.getConn();
        try {
            // An error in either of the first two steps sets restultCode, which makes procesarData
            // skip its work; the file-status update below still runs.
            actualizaAnteriores();
            getData();
            procesarData();
            // Runs whatever the earlier steps reported, so the file status is updated even after a
            // recorded error.
            Operaciones conf = new Operaciones(conn);
            conf.ActualizaEstadoArchivo(archi);
        } finally {
            conexion.ConnectionClose();
            conexion2.ConnectionClose();
        }

    }

    /**
     * Runs the pending-months update for the period before the new rows are loaded; an exception
     * is recorded, not thrown.
     */
    public void actualizaAnteriores() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaMesesPend(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {

            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            SQLRunnable.cerrar(stmt);
        }
    }
    /**
     * Runs the MA update for the period; a failure is recorded through setError rather than
     * thrown.
     */
    public void actualizaAnterioresma() {
         
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaMA(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {

            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }
    public void actualizaAnterioresSF() {
        
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaSF(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {

            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }
    
    public void actualizaAnteriorescw() {
        
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaClawback(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {

            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    /**
     * Runs the insert-select that fills the PPVN rows for the period; procesarData then reads
     * those rows back.
     */
    public void getData() {
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_PPVN(periodo, conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            SQLRunnable.cerrar(stmt);
        }
    }

    /**
     * Does nothing if an earlier step already recorded an error, and so never calls next() on a
     * null cursor.
     */
    private void procesarData() {
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                // The select runs on conn2 so the cursor stays open while the per-row updates go
                // through conn.
                ResultadoSelect result = objVT.viewTableObjSet(conn2, ConsSelect.construirPPVN(periodo + ""));
                rs_data = validarDatos(result);
                if (restultCode == 0) {
                    String Mensaje = "SYS:";
                    Configuracion conf = new Configuracion(conn2);
                    int TC = 0;
                    try {
                        // A missing or non-numeric CANTIDADFACTURAS setting leaves TC at 0.
                        TC = Integer.parseInt(conf.getValor("CANTIDADFACTURAS"));
                    } catch (Exception ex) {

                    }
                    int TCBase = TC;
                    while (rs_data.next()) {
                        // Without these resets a value from the previous row, such as AnexoPadre
                        // when the tracking lookup returns blank, would carry into this row's
                        // checks and update.
                        estadoOrden = "";
                        estadoInstalacion = "";
                        comentario = "";
                        primeraFactura = "";
                        NoFactura = "";
                        AnexoPadre = "";
                        pagoMensualidad = "";

                        // Status 1 is the default, kept when no check changes it.
                        int estado = 1;
                        TC = TCBase;

                        String TIPO_PRODUCTO = validaciones.validarString(rs_data.getString("TIPO_PRODUCTO"));
                        long ID = validaciones.validarLong(rs_data.getString("ID"));
                        String ORDEN_TRABAJO = validaciones.validarString(rs_data.getString("ORDEN_TRABAJO"));
                        String SEGMENTO = validaciones.validarString(rs_data.getString("SEGMENTO"));
                        String ANEXO = validaciones.validarString(rs_data.getString("ANEXO"));
                        String FECHA_TRANSACCION = validaciones.validarString(rs_data.getString("FECHA_TRANSACCION"));
                        String NOMBRE_PRODUCTO = validaciones.validarString(rs_data.getString("NOMBRE_PRODUCTO"));
                        String EXCEPCION = validaciones.validarString(rs_data.getString("EXCEPCION"));

                        format = "";
                        // Example: a date whose parts are a/3/Y gives format "03Y", and a second
                        // part of 11 gives "11Y".
                        try {
                            String[] arrOfStr = FECHA_TRANSACCION.split("/");
                            if (arrOfStr.length == 3) {
                                int mes = Integer.parseInt(arrOfStr[1]);
                                if (mes <= 9) {
                                    format = "0" + mes + arrOfStr[2];
                                } else {
                                    format = mes + arrOfStr[2];
                                }
                            }
                        } catch (Exception ex) {
                        }

                        tasa_periodo = obtenerTasa(format);//---------- tasa 

                        // TC is restored at the start of each row, so only TLV rows use the TLV
                        // invoice count.
                        if (SEGMENTO.trim().equalsIgnoreCase("TLV")) {
                            try {
                                TC = Integer.parseInt(conf.getValor("CANTIDADFACTURASTLV"));
                            } catch (Exception ex) {
                            }
                        }

                        
                        //Operacion para llenar la informacion del registro;
                        if (EXCEPCION.trim().compareToIgnoreCase("SI")== 0){
                        // Rows flagged EXCEPCION = SI skip every check and are written with status
                        // 1 and the blank fields reset above.
                        int i = 0;}
                        else{
                        // Helpers called here may already have written the row with status 2 or 5;
                        // the update below writes it again with the returned status.
                        estado = obtenerInformacion(TIPO_PRODUCTO, ORDEN_TRABAJO, ID, ANEXO, FECHA_TRANSACCION, TC, NOMBRE_PRODUCTO);}
                        //Actualiza el registro
                        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden + " ", estadoInstalacion + " ", comentario + " ", primeraFactura + " ", NoFactura + " ", ID, estado, this.periodo, tasa_periodo);
                        PreparedStatement stmt = PrepIns.getRs();
                        try {
                            stmt.execute();
                        } catch (Exception ex) {
                            setError(1, "ERROR", ex.toString());
                        } finally {
                            SQLRunnable.cerrar(stmt);
                        }

                    }

                }
                // Closed only on the normal path; an SQLException from next() or a lookup jumps to
                // the catch and records ERROR3.
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                setError(1, "ERROR3:", ex.toString());
                Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Example: no rate for the format gives 0, so the TASADEFAULT setting is tried; if that is
     * missing, unparsable or 0, the rate becomes 1, so 0 is never returned.
     */
    private double obtenerTasa(String Format) {
        TasaDeCambio ts = new TasaDeCambio(conn);
        double tasa = ts.getValor(Format);
        if (tasa == 0) {
            try {
                Configuracion conf = new Configuracion(conn);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);
            } catch (Exception ex) {
            }
        }
        if (tasa == 0) {
            tasa = 1;
        }

        return tasa;
    }

    /**
     * FIJO rows whose product passes revisarProducto follow the same line-based path as MOVIL and
     * VAS; other FIJO rows are checked by work order; any other type returns 1 with no lookups.
     */
    private int obtenerInformacion(String TIPO_PRODUCTO, String ORDEN_TRABAJO, long ID, String ANEXO, String FECHA_TRANSACCION, int TC, String NOMBRE_PRODUCTO) throws SQLException {
        if (TIPO_PRODUCTO.trim().trim().compareToIgnoreCase("FIJO") == 0 && revisarProducto(NOMBRE_PRODUCTO)) {
            // revisarDeBaja leaves comentario at exactly "De Baja" when the line is cancelled,
            // which is the text compared next.
            revisarDeBaja(ANEXO);
            if (comentario.trim().compareToIgnoreCase("De Baja") == 0) {
                enviarAClawback(ID);//se mueve a clawback
                return 2;
            }
            return revisarStatusLinea(ANEXO, FECHA_TRANSACCION, TC, ID);
        } else if (TIPO_PRODUCTO.trim().compareToIgnoreCase("FIJO") == 0) {
            // May throw SQLException, which ends the whole row loop.
            return obtenerDatosFactura(ORDEN_TRABAJO, ID);
        } else if (TIPO_PRODUCTO.trim().compareToIgnoreCase("MOVIL") == 0 || TIPO_PRODUCTO.trim().compareToIgnoreCase("VAS") == 0) {
            revisarDeBaja(ANEXO);
            if (comentario.trim().compareToIgnoreCase("De Baja") == 0) {
                enviarAClawback(ID);//se mueve a clawback
                return 2;
            }
            return revisarStatusLinea(ANEXO, FECHA_TRANSACCION, TC, ID);
        } else {
            return 1;
        }
    }

    /**
     * Returns 5 after both moves when an invoice is found for the parent line, or for this line
     * when it has no parent; otherwise returns 1 and writes nothing.
     */
    private int revisarStatusLinea(String ANEXO, String FECHA_TRANSACCION, int TC, long ID) {
        boolean tienePadre = false;
        boolean enviar = false;
        comentario = "";
        //Revisar ArTracking
        revisarArTracking(ANEXO);
        // AnexoPadre is non-empty only when the tracking lookup returned a value other than SP for
        // this row.
        if (AnexoPadre.length() > 0) {
            //Revisar Padre
            enviar = revisarFacturasPadre(FECHA_TRANSACCION, AnexoPadre, TC);
        } else {
            enviar = revisarFacturasPadre(FECHA_TRANSACCION, ANEXO, TC);
        }

        // enviarPagoSEgundaFactura sets NoFactura from its transfer before
        // enviarAComisionesAnteriores writes it, so this order decides which value the second
        // update stores.
        if (enviar) {
            enviarPagoSEgundaFactura(ID);
            enviarAComisionesAnteriores(ID);
        } else {
            return 1;
        }
        return 5;

    }

    /**
     * Writes status 5 with trailing spaces on each field, then runs the months transfer on conn2
     * and keeps its returned value in NoFactura.
     */
    private void enviarComisionesMesesAnteriores(long ID) {
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden + " ", estadoInstalacion + " ", comentario + " ", primeraFactura + " ", NoFactura + " ", ID, 5, this.periodo, tasa_periodo);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        viewTableObj objVT = new viewTableObj();
        try {
            NoFactura = objVT.viewTableObjTrasladar(conn2, ConsSelect.construirEnvioMeses(ID));
        } catch (SQLException ex) {
            comentario = "";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Writes status 5 with the current fields on conn, then runs the second-invoice transfer on
     * conn2 and stores its returned value in NoFactura for later updates.
     */
    private void enviarPagoSEgundaFactura(long ID) {
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden, estadoInstalacion, comentario, primeraFactura, NoFactura, ID, 5, this.periodo, tasa_periodo);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

        viewTableObj objVT = new viewTableObj();
        try {
            NoFactura = objVT.viewTableObjTrasladar(conn2, ConsSelect.construirEnvioSegunda(ID));
        } catch (SQLException ex) {
            comentario = "";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The lookup result lands in NoFactura; a blank result or an SQLException both give false, so
     * the row keeps status 1.
     */
    private boolean revisarFacturasPadre(String FECHA_TRANSACCION, String ANEXO, int TC) {

        viewTableObj objVT = new viewTableObj();
        try {
            comentario = "";
            NoFactura = objVT.viewTableObjSetPadre(conn, ConsSelect.construirDetFac(FECHA_TRANSACCION, ANEXO), TC);

            // pagoMensualidad records the outcome as SI or NO alongside the boolean.
            if (NoFactura.trim().length() == 0) {
                pagoMensualidad = "NO";
                return false;
            } else {
                pagoMensualidad = "SI";
                return true;
            }

        } catch (SQLException ex) {
            comentario = "";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * A blank result leaves AnexoPadre as it was, which is empty because of the per-row reset; SP
     * is compared without trimming.
     */
    private void revisarArTracking(String ANEXO) {
        viewTableObj objVT = new viewTableObj();
        try {
            comentario = "";
            String infoFact = objVT.viewTableAct(conn2, ConsSelect.construirArTracking(ANEXO + ""));
            if (infoFact.trim().length() > 0) {
                if (infoFact.compareToIgnoreCase("SP") == 0) {
                    comentario = "";
                    AnexoPadre = "";
                } else {
                    AnexoPadre = infoFact;
                    comentario = "";
                }
            }
        } catch (SQLException ex) {
            comentario = "";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void revisarV1Serdet(String ANEXO) {
        viewTableObj objVT = new viewTableObj();
        try {
            if (comentario.toUpperCase().compareToIgnoreCase("De Baja") != 0) {
                comentario = "";
                boolean infoFact = objVT.viewTableV1(conn2, ConsSelect.construirV1Serdet(ANEXO + ""));
                if (infoFact) {
                    comentario = "";//FALTA ENVIAR A SERDET
                    return;
                }
            }
        } catch (SQLException ex) {
            comentario = "";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * A failed lookup gives false, so a FIJO product then goes down the work-order path.
     */
    private boolean revisarProducto(String Producto) {
        viewTableObj objVT = new viewTableObj();
        try {
            return objVT.viewTableV1(conn2, ConsSelect.construirFijoMovil(Producto + ""));
        } catch (SQLException ex) {
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * comentario is cleared first, so it reads "De Baja" only when the query returned true for
     * this line; a failed query leaves it blank and the row counts as active.
     */
    private void revisarDeBaja(String ANEXO) {
        viewTableObj objVT = new viewTableObj();
        try {
            comentario = "";
            boolean infoFact = objVT.viewTableV1(conn2, ConsSelect.construirDeBaja(ANEXO + ""));
            if (infoFact) {
                comentario = "De Baja";
                return;
            }
        } catch (SQLException ex) {
            comentario = "";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * If the lookup fails, the error goes on to the caller's loop, which records it and stops.
     */
    private int obtenerDatosFactura(String ORDEN_TRABAJO, long ID) throws SQLException {
        // result stays 1 unless the row is both invoiced and first-paid.
        boolean existeFactura = false;
        boolean yaFuePagada = false;
        int result = 1;
        viewTableObj objVT = new viewTableObj();
        try {
            // Fills the four per-row fields from the work-order lookup on conn; later checks call
            // trim on them.
            nodoRespuesta infoFact = objVT.viewTableDatosFact(conn, ConsSelect.construirGetInfo(ORDEN_TRABAJO + ""));
            estadoOrden = infoFact.estadoOrden;
            estadoInstalacion = infoFact.estadoInstalacion;
            NoFactura = infoFact.NoFactura;
            primeraFactura = infoFact.primeraFactura;
        } catch (SQLException ex) {
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }

        // Any one of order state OC or install state IC, IB or IPB sends the row to clawback and
        // returns 2 before the invoice flags are built.
        if (estadoOrden.trim().compareToIgnoreCase("OC") == 0) {
            enviarAClawback(ID);//se mueve a clawback
            return 2;
        } else if (estadoInstalacion.trim().compareToIgnoreCase("IC") == 0) {
            enviarAClawback(ID);//se mueve a clawback
            return 2;
        }

        if (estadoInstalacion.trim().compareToIgnoreCase("IB") == 0) {
            enviarAClawback(ID);//se mueve a clawback
            return 2;
        }
        if (estadoInstalacion.trim().compareToIgnoreCase("IPB") == 0) {
            enviarAClawback(ID);//se mueve a clawback
            return 2;
        }

        // The raw first-invoice value is replaced by a flag: "0" becomes SI and marks it paid,
        // while any other value or null becomes NO.
        if (primeraFactura != null) {
            if (primeraFactura.trim().compareToIgnoreCase("0") == 0) {
                primeraFactura = "SI";
                yaFuePagada = true;
            } else {
                primeraFactura = "NO";
                yaFuePagada = false;
            }
        } else {
            primeraFactura = "NO";
            yaFuePagada = false;
        }

        // A non-blank invoice value becomes SI, and blank or null becomes NO; these flags are what
        // the later updates store.
        if (NoFactura != null) {
            if (NoFactura.trim().length() > 0) {
                NoFactura = "SI";
                existeFactura = true;
            } else {
                NoFactura = "NO";
                existeFactura = false;
            }
        } else {
            NoFactura = "NO";
            existeFactura = false;
        }

        // Example: primeraFactura "0" and NoFactura "F1" give SI and SI, so the row is moved twice
        // and 5 is returned; primeraFactura "2" gives NO and 1.
        if (existeFactura && yaFuePagada) {
            enviarAComisionesAnteriores(ID);//se manda a comisiones
            enviarPagoSEgundaFactura(ID);//se manda a la segunda factura
            result = 5;
        }
        return result;
    }

    /**
     * Writes status 2 with the current fields, then runs the clawback transfer on conn; the
     * transfer's return value is dropped, so NoFactura is unchanged.
     */
    private void enviarAClawback(long ID) {
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden, estadoInstalacion, comentario, primeraFactura, NoFactura, ID, 2, this.periodo, tasa_periodo);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

        viewTableObj objVT = new viewTableObj();
        try {
            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnvioClawBack(ID));
        } catch (SQLException ex) {
            comentario = "";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Writes status 5, then runs the previous-months transfer on conn; as in clawback, the
     * returned value is not kept.
     */
    private void enviarAComisionesAnteriores(long ID) {
        ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaPPVN(conn, estadoOrden, estadoInstalacion, comentario, primeraFactura, NoFactura, ID, 5, this.periodo, tasa_periodo);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
            stmt.close();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
        viewTableObj objVT = new viewTableObj();
        try {
            objVT.viewTableObjTrasladar(conn, ConsSelect.construirEnvioMeseAnt(ID));
        } catch (SQLException ex) {
            comentario = "";
            Logger.getLogger(ppvn.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Restores the success state: code 0 with empty message and description.
     */
    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    /**
     * Overwrites any earlier error, so only the last one is reported, and prints the description
     * to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Records the message only when no error is set yet, keeping the first one.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Copies the select's error into this object and returns null; callers must check restultCode
     * before using the result.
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

    /**
     * 0 means every step completed without a recorded error; the setError calls shown use 1, and
     * other codes come from the select result.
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
