package api;
import catalogos.CatAsegurados;
import catalogos.CatConsSegundaFac;
import catalogos.CatEjecutivoB;
import catalogos.CatEjecutivoBRF;
import catalogos.CatEjecutivoBVN;
import catalogos.CatSegundaFac;

import db.conn;

import formula.Operaciones;
import java.sql.SQLException;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import utils.Security;

/**
 * Every endpoint under /api opens its own connection, checks the token, runs one operation and
 * closes the connection. The second argument to Security.validate names the catalog the token must
 * grant. All endpoints of one catalog pass the same name, so a new endpoint should copy it
 * exactly.
 */
@Path("/api")
public class ApiREST 
{  

    //Delete value for COORDINADOR catalog
    @POST
    @Path("/delCOORDINADOR")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteCOORDINADOR(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        // The token is checked before anything touches the catalog. A rejected token closes the
        // connection and returns 401 with an empty body, and the json field is never used.
        boolean valid = Security.validate(token.getValue(), "cat_coordinador", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // The raw json text goes straight to Operaciones. The response is status 200 with whatever
        // string it returns as the body.
        String com = conf.deleteCOORDINADOR(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Methods for ASEGURADOS catalog
    
    //Method for sum values for ASEGURADOS catalog
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/count_all_ASEGURADOS/{value}/{token}")
    public Response count_all_ASEGURADOS(@PathParam("value") String value,
            @PathParam("token") String token) throws SQLException {
        conn conexion = new conn();
        // In the GET endpoints the token arrives as a URL path segment. The POST endpoints read it
        // from the multipart field "token", and both go through the same check.
        boolean valid = Security.validate(token, "cat_asegurados", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // value is passed through from the URL path without parsing. The int count is sent back as
        // its decimal text, so 42 becomes "42".
        int com = conf.getValorASEGURADOS(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }
    //all values for ASEGURADOS catalog
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/all_ASEGURADOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response all_ASEGURADOS(FormDataMultiPart data) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        // periodo joins anio and mes exactly as sent, with no padding or trimming, and is parsed
        // as an int only after the token check. mes "3" yields anio followed by "3", not "03", and
        // any whitespace in either field makes Integer.parseInt throw NumberFormatException.
        String periodo = anio.getValue() + "" + mes.getValue();
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_asegurados", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        // moneda is read only after the token check and goes to CatAsegurados untrimmed, unlike
        // mes.
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        String mesp = mes.getValue().trim();
        // periodoFormat puts the month first and pads a one-digit month to two digits. mes "3"
        // gives "03" followed by anio, and mes "11" gives "11" followed by anio. Longer values
        // pass unchanged.
        String periodoFormat = mes.getValue().trim() + anio.getValue().trim();
        if (mesp.length() == 1) {
            // '0' is a char, but the right operand is a String, so this is string concatenation,
            // not arithmetic on the char code.
            periodoFormat = '0' + mesp.trim() + anio.getValue().trim();
        }
        // CatAsegurados receives both period forms: the numeric one with year then month, and the
        // month-first text one. The currency is passed as received.
        CatAsegurados ctvn = new CatAsegurados(conexion.getConn(), Integer.parseInt(periodo), mn, periodoFormat);
        // The connection is closed before getResulSet() is read, so the catalog object must hold
        // its full result once its constructor returns.
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Create value
    @POST
    @Path("/createASEGURADOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createASEGURADOS(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_asegurados", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // Insert, update and delete all return the Operaciones result string unchanged and always
        // with status 200, so the caller must read the body to tell success from failure.
        String com = conf.insertASEGURADOS(json.getValue());

        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Update Value
    @POST
    @Path("/updateASEGURADOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateASEGURADOS(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_asegurados", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateASEGURADOS(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Delete value
    @POST
    @Path("/delASEGURADOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteASEGURADOS(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_asegurados", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteASEGURADOS(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Methods for SEGUNDA FAC catalog
    
     //Method for sum values for SEGUNDA FAC catalog
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/count_all_SEGUNDA_FAC/{value}/{token}")
    public Response count_all_SEGUNDA_FAC(@PathParam("value") String value,
            @PathParam("token") String token) throws SQLException {
        conn conexion = new conn();
        boolean valid = Security.validate(token, "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorSEGUNDA_FAC(value);
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    //all values for SEGUNDA FAC catalog
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/all_SEGUNDA_FAC")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response all_SEGUNDA_FAC(FormDataMultiPart data) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        FormDataBodyPart ids = data.getField("id");
        // id is a zero-based page number. A non-numeric value throws NumberFormatException here,
        // before the connection is opened.
        long valorid = Long.parseLong(ids.getValue());

        // parametro is the page size. The same 300 is repeated in cons_all_SEGUNDA_FAC and in the
        // EJECUTIVO_B_VN and EJECUTIVO_B_RF listings, so changing it in one place shifts only that
        // endpoint's page boundaries.
        int parametro = 300;
        // Page bounds are inclusive ids in blocks of parametro. id 0 gives 1..300 and id 2 gives
        // 601..900. A negative id gives bounds at or below zero; id -1 gives -299..0.
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        String periodo = anio.getValue() + "" + mes.getValue();
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        // The constructor takes the upper bound idf before the lower bound idi. Both are long, so
        // swapping them would still compile.
        CatSegundaFac ctvn = new CatSegundaFac(conexion.getConn(), Integer.parseInt(periodo), idf, idi);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Create value
    @POST
    @Path("/createSEGUNDA_FAC")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createSEGUNDA_FAC(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertSEGUNDA_FAC(json.getValue());

        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Update Value
    @POST
    @Path("/updateSEGUNDA_FAC")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateSEGUNDA_FAC(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateSEGUNDA_FAC(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Delete value
    @POST
    @Path("/delSEGUNDA_FAC")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteSEGUNDA_FAC(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteSEGUNDA_FAC(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Conssegundafac

    //Method for sum values for SEGUNDA FAC catalog
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/cons_count_all_SEGUNDA_FAC/{token}")
    public Response cons_count_all_SEGUNDA_FAC(@PathParam("token") String token) throws SQLException {
        conn conexion = new conn();
        boolean valid = Security.validate(token, "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // Unlike count_all_SEGUNDA_FAC, this count takes no filter value, yet it is checked
        // against the same cat_segunda_fac name.
        int com = conf.getConsValorSEGUNDA_FAC();
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    //all values for SEGUNDA FAC catalog
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/cons_all_SEGUNDA_FAC")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response cons_all_SEGUNDA_FAC(FormDataMultiPart data) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());

        int parametro = 300;
        // Same 300-id paging as all_SEGUNDA_FAC but with no period filter, so id 1 gives 301..600
        // across all periods.
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_segunda_fac", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        CatConsSegundaFac ctvn = new CatConsSegundaFac(conexion.getConn(), idf, idi);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Methods for EJECUTIVO B catalog
    
    //all values for EJECUTIVO_B catalog
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/all_EJECUTIVO_B")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response all_EJECUTIVO_B(FormDataMultiPart data) throws SQLException {
        //Openning conection to DB
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_b", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        // EJECUTIVO_B has no paging and no currency filter, so the whole catalog is returned in
        // one response.
        CatEjecutivoB ctvn = new CatEjecutivoB(conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Create value
    @POST
    @Path("/createEJECUTIVO_B")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createEJECUTIVO_B(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_b", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertEJECUTIVO_B(json.getValue());

        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Update Value
    @POST
    @Path("/updateEJECUTIVO_B")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateEJECUTIVO_B(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_b", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateEJECUTIVO_B(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Delete value
    @POST
    @Path("/delEJECUTIVO_B")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteEJECUTIVO_B(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_b", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteEJECUTIVO_B(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Methods for EJECUTIVO B VN catalog

    //Method for count values for EJECUTIVO_B_VN catalog
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/count_all_EJECUTIVO_B_VN/{token}")
    public Response count_all_EJECUTIVO_B_VN(@PathParam("token") String token) throws SQLException {
        conn conexion = new conn();
        boolean valid = Security.validate(token, "cat_ejecutivo_bvn", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        // This count takes no moneda, while all_EJECUTIVO_B_VN filters by it.
        int com = conf.getValorEJECUTIVO_B_VN();
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    //all values for EJECUTIVO_B_VN catalog, paged by id in blocks of 300
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/all_EJECUTIVO_B_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response all_EJECUTIVO_B_VN(FormDataMultiPart data) throws SQLException {
        //Openning conection to DB
        conn conexion = new conn();
        int parametro = 300;
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        // Bounds for page id work the same way: id 0 gives ids 1..300 and id 3 gives 901..1200.
        // The arithmetic is on long, so an id near Long.MAX_VALUE / 300 wraps around.
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_bvn", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        // idf precedes idi here, as in the other paged catalogs. moneda is passed as received,
        // without trimming.
        CatEjecutivoBVN ctvn = new CatEjecutivoBVN(conexion.getConn(), idf, idi, mn);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Create value
    @POST
    @Path("/createEJECUTIVO_B_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createEJECUTIVO_B_VN(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_bvn", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertEJECUTIVO_B_VN(json.getValue());

        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Update Value
    @POST
    @Path("/updateEJECUTIVO_B_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateEJECUTIVO_B_VN(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_bvn", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateEJECUTIVO_B_VN(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Delete value
    @POST
    @Path("/delEJECUTIVO_B_VN")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteEJECUTIVO_B_VN(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_bvn", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteEJECUTIVO_B_VN(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Methods for EJECUTIVO B RF catalog

    //Method for count values for EJECUTIVO_B_RF catalog
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/count_all_EJECUTIVO_B_RF/{token}")
    public Response count_all_EJECUTIVO_B_RF(@PathParam("token") String token) throws SQLException {
        conn conexion = new conn();
        // Both EJECUTIVO_B_RF endpoints check against cat_ejecutivo_brf, a name distinct from
        // cat_ejecutivo_bvn used by the VN catalog.
        boolean valid = Security.validate(token, "cat_ejecutivo_brf", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorEJECUTIVO_B_RF();
        conexion.ConnectionClose();
        return Response.ok(com + "").build();
    }

    //all values for EJECUTIVO_B_RF catalog, paged by id in blocks of 300
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/all_EJECUTIVO_B_RF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response all_EJECUTIVO_B_RF(FormDataMultiPart data) throws SQLException {
        //Openning conection to DB
        conn conexion = new conn();
        int parametro = 300;
        FormDataBodyPart ids = data.getField("id");
        long valorid = Long.parseLong(ids.getValue());
        long idi = valorid * parametro + 1;
        long idf = (valorid + 1) * parametro;
        FormDataBodyPart moneda = data.getField("moneda");
        String mn = moneda.getValue();
        FormDataBodyPart token = data.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_brf", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        // Same argument order as CatEjecutivoBVN: upper bound, lower bound, currency.
        CatEjecutivoBRF ctvn = new CatEjecutivoBRF(conexion.getConn(), idf, idi, mn);
        conexion.ConnectionClose();
        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    //Create value
    @POST
    @Path("/createEJECUTIVO_B_RF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createEJECUTIVO_B_RF(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_brf", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertEJECUTIVO_B_RF(json.getValue());

        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Update Value
    @POST
    @Path("/updateEJECUTIVO_B_RF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateEJECUTIVO_B_RF(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_brf", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateEJECUTIVO_B_RF(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    //Delete value
    @POST
    @Path("/delEJECUTIVO_B_RF")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteEJECUTIVO_B_RF(FormDataMultiPart req) throws SQLException {
        //Openning conection to DB
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = Security.validate(token.getValue(), "cat_ejecutivo_brf", conexion.getConn());
        if (!valid) {
            conexion.ConnectionClose();
            return Response.status(401).build();
        }
        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteEJECUTIVO_B_RF(json.getValue());
        //Colser conection to DB
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }
}
