/*
 * Dispatches a processing request by a case-insensitive type string: the constructor builds only
 * the processor for that type, plus a reporteFinal for every type but cat_wf_auto, and procesar
 * checks configuration gates before handing the work to a background thread. When VALIDACIONPROC
 * is 1, a request must also pass the manual block check and the deadline check; otherwise it goes
 * straight through. procesar returns "OK" as soon as the task is submitted, not when it finishes,
 * and "ERROR" when a gate refuses. The gates use a short-lived connection that is closed before
 * the work starts.
 */
package validacion;

import db.conn;

import formula.Bloqueo;
import formula.Configuracion;
import formula.Coordinadores;
import formula.EjecutivoBaja;
import formula.Kam;
import formula.RenovaF;
import formula.RenovaM;
import formula.SoporteBonos;
import formula.VentaNueva;
import formula.VentaNuevaPartner;
import formula.etl;
import formula.etl_rf;
import formula.pprf;
import formula.ppvn;
import formula.proc_auto;
import formula.reProceso;
import formula.reProceso_rf;
import formula.reporteFinal;
import formula.segFac;
import formula.wf_inicio;

import java.sql.Connection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * At most one of the processor fields below is set per instance, chosen by tipo; final1 is the
 * only one shared across types.
 */
public class WorkerProcesos {
    private VentaNueva procVN;
    private RenovaM procRM;
    private Kam procKam;
    private SoporteBonos procSP;
    private RenovaF procRF;
    private Coordinadores procCoordinadores;
    private String tipo;
    private ppvn pendienteVN;
    private segFac sFac;
    private EjecutivoBaja ejecutivoBaja;
    private pprf pprenova;
    private reProceso reproc;
    private reProceso_rf reproc_rf;
    private reporteFinal final1;
    private wf_inicio wf_ini;
    private String mes;
    private String anio;
    private String value;
    private etl etl_proc;
    private etl_rf etl_proc_rf;
    private VentaNuevaPartner vnp;
    private proc_auto auto;
    
    /**
     * Selects the VALOR rows of the VALIDACIONPROC configuration category.
     */
    public static final String Q_VALIDACION
            = "SELECT VALOR FROM TBCP_CONFIGURACION "
            + "WHERE CATEGORIA='VALIDACIONPROC' ";

    /**
     * mes and anio are kept as strings for the date and block checks; p_value and p_user_id reach
     * only wf_inicio. A tipo matching no branch leaves every processor except final1 unset.
     */
    public WorkerProcesos(int p_periodo, String p_user, long p_archi, String p_tipo, String p_format, String mes, String anio, String p_value, int p_user_id) {
        this.mes = mes;
        this.anio = anio;
        this.tipo = p_tipo;
        this.value = p_value;
        // final1 is built up front for every type but cat_wf_auto, so the "final1" branch below
        // builds it again with the same arguments.
        if (tipo.compareToIgnoreCase("cat_wf_auto") != 0) {
            this.final1 = new reporteFinal(p_periodo, p_user, p_archi, mes, anio, p_format);
        }
        if (tipo.compareToIgnoreCase("ventas") == 0) {
            this.procVN = new VentaNueva(p_periodo, p_user, p_archi, mes, anio);
        } else if (tipo.compareToIgnoreCase("renovam") == 0) {
            this.procRM = new RenovaM(p_periodo, p_user, p_archi, p_format, mes, anio);
        } else if (tipo.compareToIgnoreCase("ventaPartner") == 0) {
            this.vnp = new VentaNuevaPartner(p_periodo, p_user, p_archi, mes, anio);
        } else if (tipo.compareToIgnoreCase("kam") == 0) {
            this.procKam = new Kam(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("renovaf") == 0) {
            this.procRF = new RenovaF(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("coordinadores") == 0) {
            this.procCoordinadores = new Coordinadores(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("proc_ppvn") == 0) {
            this.pendienteVN = new ppvn(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("proc_ej_baja") == 0) {
            this.ejecutivoBaja = new EjecutivoBaja(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("pprf") == 0) {
            this.pprenova = new pprf(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("segFac") == 0) {
            this.sFac = new segFac(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("reproceso") == 0) {
            this.reproc = new reProceso(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("final1") == 0) {
            this.final1 = new reporteFinal(p_periodo, p_user, p_archi, mes, anio, p_format);
        } else if (tipo.compareToIgnoreCase("reproceso_rf") == 0) {
            this.reproc_rf = new reProceso_rf(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("cat_wf_inicio") == 0) {
            this.wf_ini = new wf_inicio(p_periodo, p_user, p_archi, p_value, p_user_id);
        } else if (tipo.compareToIgnoreCase("proc_soporte_bonos") == 0) {
            this.procSP = new SoporteBonos(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("cat_rm_etl") == 0) {
            this.etl_proc = new etl(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("cat_rf_etl") == 0) {
            this.etl_proc_rf = new etl_rf(p_periodo, p_user, p_archi);
        } else if (tipo.compareToIgnoreCase("cat_wf_auto") == 0) {
            this.auto = new proc_auto(p_periodo, p_user, p_archi);
        }
    }

    public String procesar() throws ParseException {
        // Three threads are created but one task is submitted per call; shutdown right after
        // submit lets that task finish and the threads end, without procesar waiting.
        ExecutorService es = Executors.newFixedThreadPool(3);
        String respuesta = "ERROR";
        conn conexion = new conn();
        boolean validado = false;
        // The gates are nested: comprobarBloqueoManual is consulted only when validation is
        // enabled, and comprobarFecha only when the period is not blocked. All three read through
        // the same connection.
        if (comprobarValidacion(conexion.getConn())) {
            if (comprobarBloqueoManual(conexion.getConn())) {
                if (comprobarFecha(conexion.getConn())) {
                    validado = true;
                }
            }
        } else {
            validado = true;
        }

        // Closed before the task is submitted, so the background work does not use this
        // connection.
        conexion.ConnectionClose();
        if (validado) {
            // Runs the selected processor and then final1 for most types; cat_wf_inicio,
            // cat_rm_etl, cat_rf_etl and cat_wf_auto run only their own step. An exception thrown
            // here stays in the returned Future, which is not kept, so it never reaches the
            // caller.
            es.submit(new Callable() {
                @Override
                public Object call() throws Exception {
                    if (tipo.compareToIgnoreCase("ventas") == 0) {
                        procVN.procesar();
                        final1.procesar();
                    } 
                    else if (tipo.compareToIgnoreCase("ventaPartner") == 0) {
                        vnp.procesar();
                        final1.procesar();
                    }
                    else if (tipo.compareToIgnoreCase("renovam") == 0) {
                        procRM.procesar();
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("kam") == 0) {
                        procKam.procesar();
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("renovaF") == 0) {
                        procRF.procesar();
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("coordinadores") == 0) {
                        procCoordinadores.procesar();
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("proc_ppvn") == 0) {
                        pendienteVN.procesar();
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("proc_ej_baja") == 0) {
                        ejecutivoBaja.procesar();
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("pprf") == 0) {
                        pprenova.procesar();
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("segFac") == 0) {
                        sFac.procesar();
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("reproceso") == 0) {
                        reproc.procesar();
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("final1") == 0) {
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("reproceso_rf") == 0) {
                        reproc_rf.procesar();
                        final1.procesar();
                    } else if (tipo.compareToIgnoreCase("cat_wf_inicio") == 0) {
                        wf_ini.procesar();
                    } else if (tipo.compareToIgnoreCase("proc_soporte_bonos") == 0) {
                        procSP.procesar();
                        final1.procesar();
                    } 
                    
                    else if (tipo.compareToIgnoreCase("cat_rm_etl") == 0) {
                        etl_proc.procesar();
                    } else if (tipo.compareToIgnoreCase("cat_rf_etl") == 0) {
                        etl_proc_rf.procesar();
                    } else if (tipo.compareToIgnoreCase("cat_wf_auto") == 0) {
                        auto.procesar();
                    }
                    
                    return null;
                }
            });
            // OK means only that the work was queued.
            respuesta = "OK";
        }
        es.shutdown();
        return respuesta;
    }

    /**
     * The VALIDACIONPROC value must parse as an int: 1 enables the gates, any other number
     * disables them, and a non-numeric or null value throws NumberFormatException out of procesar.
     */
    public boolean comprobarValidacion(Connection conn) {
        Configuracion conf = new Configuracion(conn);
        int resultado = Integer.parseInt(conf.getValor("VALIDACIONPROC"));
        if (resultado == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Allows the request while the limit date has not passed. The limit is day LIMITE of the
     * requested month and year, moved one month later. Types without a LIMITE key here, such as
     * ventaPartner or segFac, return true without reading a date.
     */
    public boolean comprobarFecha(Connection conn) throws ParseException {
        
        Configuracion conf = new Configuracion(conn);
        DateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        Date hoy = new Date();
        int dia = 1;
        String limite = null;
        if (tipo.compareToIgnoreCase("ventas") == 0) {
            limite = conf.getValor("LIMITEVENTAS");
        } else if (tipo.compareToIgnoreCase("renovam") == 0) {
            limite = conf.getValor("LIMITERENOVAM");
        } else if (tipo.compareToIgnoreCase("kam") == 0) {
            limite = conf.getValor("LIMITEKAM");
        } else if (tipo.compareToIgnoreCase("renovaF") == 0) {
            limite = conf.getValor("LIMITERENOVAF");
        } else if (tipo.compareToIgnoreCase("coordinadores") == 0) {
            limite = conf.getValor("LIMITECOORD");
        } else if (tipo.compareToIgnoreCase("proc_ppvn") == 0) {
            limite = conf.getValor("LIMITEPROCPP");
        } else if (tipo.compareToIgnoreCase("proc_ej_baja") == 0) {
            limite = conf.getValor("LIMITEPROCBAJA");
        } else if (tipo.compareToIgnoreCase("pprf") == 0) {
            limite = conf.getValor("LIMITEPPRF");
        }
        if (limite == null) {
            return true;
        }
        dia = Integer.parseInt(limite);

        // Day, month and year are joined as dd/MM/yyyy text and parsed back. With the default
        // lenient parsing, a day beyond the month's length rolls into the next month.
        String fechaEnviada = dia + "/" + mes + "/" + anio;
        Date fechaLimite = formato.parse(fechaEnviada);

        // Adds one month to the parsed date; setMonth past December rolls into January of the next
        // year.
        fechaLimite.setMonth(fechaLimite.getMonth() + 1);
        // compareTo returns 1 only when the limit is strictly after now, so reaching the limit
        // exactly counts as late.
        if (fechaLimite.compareTo(hoy) == 1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * The period key is anio and mes joined with no separator. Bloqueo.getValor is asked for that
     * key under the type's category, and a returned value equal to the key means the period is
     * blocked, so the method returns false. Types without a branch are not looked up.
     */
    public boolean comprobarBloqueoManual(Connection conn) throws ParseException {
        Bloqueo conf = new Bloqueo(conn);
        String fechaEnviada = anio + "" + mes;
        String periodoObtenido = "";
        if (tipo.compareToIgnoreCase("ventas") == 0) {
            periodoObtenido = conf.getValor("VENTAS", fechaEnviada);
        } else if (tipo.compareToIgnoreCase("renovam") == 0) {
            periodoObtenido = conf.getValor("RENOVAM", fechaEnviada);
        } else if (tipo.compareToIgnoreCase("kam") == 0) {
            periodoObtenido = conf.getValor("KAM", fechaEnviada);
        } else if (tipo.compareToIgnoreCase("renovaF") == 0) {
            periodoObtenido = conf.getValor("RENOVAF", fechaEnviada);
        } else if (tipo.compareToIgnoreCase("coordinadores") == 0) {
            periodoObtenido = conf.getValor("COORDINADORES", fechaEnviada);
        } else if (tipo.compareToIgnoreCase("proc_ppvn") == 0) {
            periodoObtenido = conf.getValor("PROCPPVN", fechaEnviada);
        } else if (tipo.compareToIgnoreCase("proc_ej_baja") == 0) {
            periodoObtenido = conf.getValor("PROCBAJA", fechaEnviada);
        } else if (tipo.compareToIgnoreCase("pprf") == 0) {
            periodoObtenido = conf.getValor("PPRF", fechaEnviada);
        }

        if (fechaEnviada.equals(periodoObtenido)) {
            return false;
        } else {
            return true;
        }
    }
}
