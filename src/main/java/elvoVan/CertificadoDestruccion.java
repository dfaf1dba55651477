/*
 * Stores the details of a destruction certificate as strings, together with an e-mail subject,
 * recipient and HTML body. cuerpo_mensaje overwrites the body with a fixed HTML template and fills
 * its five placeholders from its own arguments, not from the stored fields; getMensaje then
 * returns the result. Until cuerpo_mensaje or setMensaje runs, mensaje holds a short default
 * heading. Every other member just stores and returns a value.
 */
package elvoVan;

public class CertificadoDestruccion {
	/**
	 * The certificate details are kept as unparsed strings with no initializer, so each reads as
	 * null until its setter is called.
	 */
	private String fecha_emision;
	private String fecha_recepcion;
	private String numero;
	private String cantidad;
	private String razon_social;
	private String num_registro;
	private String responsable;
	private String telefono;
	private String conductor;
	private String num_manifiesto;
	private String placa;

        /**
         * The three cat_ values are plain strings like the rest, and no method here totals or
         * checks them.
         */
        private String cat_infecciosos;
        private String cat_cortopunzantes;        
        private String cat_placentas;

        /**
         * Only isFull and setFull touch this flag; it defaults to false and nothing else in the
         * class reads it.
         */
        private boolean full;

	private String asunto="Certificado de Destrucci\u00f3n";
	/**
	 * email has no default and stays null until setEmail is called.
	 */
	private String email;
	/**
	 * Fallback body that getMensaje returns when neither cuerpo_mensaje nor setMensaje has run.
	 */
	private String mensaje="<h1>Se ha generado un certificado de destrucci\u00f3n</h1> <br><br> ";

        /**
         * Replaces mensaje entirely, discarding any text set earlier through setMensaje. The
         * razon_social and cantidad parameters shadow the fields of the same name, and no field is
         * read, so the body shows exactly the five arguments passed in.
         */
        public void cuerpo_mensaje(String fecha, String manifiesto, String razon_social, String num_certificado, String cantidad){
            // The template carries its own style block and fixed image and portal addresses. Each
            // of the five @ markers appears exactly once in it.
            mensaje="<!DOCTYPE html> "
            + "<html \txmlns=\"http://www.w3.org/1999/xhtml\"> "
            + "\t<head> "
            + "\t\t<meta name=\"viewport\" content=\"width=device-width\"/> "
            + "\t\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/> "
            + "\t\t<style> "
            + "\t\t\t.content-wrapper { "
            + "\t\t\t\tmargin: 0 auto; "
            + "\t\t\t\ttext-align: center; "
            + "\t\t\t\tline-height: 20px; "
            + "\t\t\t} "
            + "\t\t   .alingRigth{   "
            + "\t\t\t   text-align: left; "
            + "\t\t\t   } "
            + "\t\t\t.body { "
            + "\t\t\t\tmargin: 0 auto; "
            + "\t\t\t\tfont-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif; "
            + "\t\t\t\tfont-size: 14px; "
            + "\t\t\t\tline-height: 20px; "
            + "\t\t\t\tcolor: #333333; "
            + "\t\t\t}  "
            + "\t\t\t.picPrincipal { "
            + "\t\t\t\tdisplay: block; "
            + "\t\t\t\tmargin: 0 auto; "
            + "\t\t\t\tmin-width: 20%; "
            + "\t\t\t\tmax-width: 60%; "
            + "\t\t\t}  "
            + "\t\t\t.linea { "
            + "\t\t\t\tdisplay: block; "
            + "\t\t\t\tmargin: 0 auto; "
            + "\t\t\t\tmin-width: 50%; "
            + "\t\t\t\tmax-width: 90%; "
            + "\t\t\t}  "
            + "\t\t\t.footer { "
            + "\t\t\t\tfont-size: 12px; "
            + "\t\t\t\tline-height: 15px; "
            + "\t\t\t\tcolor: rgba(9, 4, 12, 0.53); "
            + "\t\t\t}  "
            + "\t\t\t.global { "
            + "\t\t\t\tmax-width: 720px; "
            + "\t\t\t\tmin-width: 340px; "
            + "\t\t\t\tmargin: 0 auto; "
            + "\t\t\t\ttext-align: center; "
            + "\t\t\t} "
            + "\t\t</style> "
            + "\t</head> "
            + "\t<body class=\"global\"> "
            + "\t\t<div class=\"content-wrapper\"> "
            + "\t\t\t<div class=\"head\"> "
            + "\t\t\t\t<div class=\"float-left\"> "
            + "\t\t\t\t\t<img class=\"picPrincipal\" alt=\"LOGO-EMPRESA\" src=\"http://empresa.example/images/Logfinal.png\"/> "
            + "\t\t\t\t</div> "
            + "\t\t\t</div> "
            + "\t\t</div> "
            + "\t\t<br/> "
            + "\t\t<br/> "
            + "\t\t<div class=\"content-wrapper\"> "
            + "\t\t\t<div class=\"body\"> "
            + "\t\t\t\t<p class=\"alingRigth\"> "
            + "\t\t\t\t\t<strong>Fecha Generaci\u00f3n:</strong> @FECHA  "
            + "\t\t\t\t\t<br/> "
            + "\t\t\t\t\t<strong>Cliente(a):</strong> @RAZON_SOCIAL "
            + "\t\t\t\t\t<br/> "
            + "\t\t\t\t\t<strong># Certificado :</strong> @NUM_CERTIFICADO  "
            + "\t\t\t\t\t<br/> "
            + "\t\t\t\t\t<strong># Manifiesto :</strong> @MANIFIESTO  "
            + "\t\t\t\t\t<br/> "
            + "\t\t\t\t\t<strong>Cantidad Destruido :</strong> @CANTIDAD  "
            + "\t\t\t\t\t<br/> "
            + "\t\t\t\t\t<strong>Link Portal:</strong> "
            + "\t\t\t\t\t<a href=\"http://facturacion.empresa.example/addocument_website/login \"> Clic Aqu\u00ed </a> "
            + "\t\t\t\t\t<br/> "
            + "\t\t\t\t\t "
            + "\t\t\t\t</p> "
            + "\t\t\t\t<br/>Para su conocimiento, le adjuntamos un archivo pdf del certificado de destrucci\u00f3n. "
            + "\t\t\t</div> "
            + "\t\t</div> "
            + "\t\t<br/> "
            + "\t\t<br/> "
            + "\t\t<div class=\"content-wrapper\"> "
            + "\t\t\t<div class=\"footer\"> "
            + "\t\t\t\t<div class=\"linea float-left\"> "
            + "\t\t\t\t\t<p style=\"text-align:center\">Direcci\u00f3n: Av. Principal 100 y Calle Secundaria.</p> "
            + "\t\t\t\t\t<p style=\"text-align:center\">Tel\u00e9fono PBX: (000) 0000000</p> "
            + "\t\t\t\t</div> "
            + "\t\t\t</div> "
            + "\t\t</div> "
            + "\t\t<div class=\"content-wrapper\"> "
            + "\t\t\t<div class=\"footer\"> "
            + "\t\t\t\t<div class=\"linea float-left\"> "
            + "\t\t\t\t\t<p style=\"text-align:center\">Por favor imprima este correo solo en caso de ser necesario</p> "
            + "\t\t\t\t</div> "
            + "\t\t\t</div> "
            + "\t\t</div> "
            + "\t</body> "
            + "</html> "; 


        // replace copies each value as it is, $ and \ included. A null value throws
        // NullPointerException.
        mensaje=mensaje.replace("@FECHA", fecha); 
        // The replacements run in sequence over the growing result, so a value that contains a
        // later marker is rewritten too. For example, a fecha of @CANTIDAD ends up showing the
        // cantidad argument.
        mensaje=mensaje.replace("@MANIFIESTO", manifiesto); 
        mensaje=mensaje.replace("@NUM_CERTIFICADO", num_certificado); 
        mensaje=mensaje.replace("@RAZON_SOCIAL", razon_social); 
        // @CANTIDAD is replaced last, so no template marker remains afterwards. Any @ text that an
        // earlier argument brought in after its own marker was already replaced is left as it is.
        mensaje=mensaje.replace("@CANTIDAD", cantidad); 
        }
        
	public String getFecha_emision() {
		return fecha_emision;
	}
	public void setFecha_emision(String fecha_emision) {
		this.fecha_emision = fecha_emision;
	}
	public String getFecha_recepcion() {
		return fecha_recepcion;
	}
	public void setFecha_recepcion(String fecha_recepcion) {
		this.fecha_recepcion = fecha_recepcion;
	}
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
	}
	public String getCantidad() {
		return cantidad;
	}
	/**
	 * cantidad is a string, so nothing checks that it is numeric. cuerpo_mensaje takes its own
	 * cantidad argument and ignores this value.
	 */
	public void setCantidad(String cantidad) {
		this.cantidad = cantidad;
	}
	public String getRazon_social() {
		return razon_social;
	}
	public void setRazon_social(String razon_social) {
		this.razon_social = razon_social;
	}
	public String getNum_registro() {
		return num_registro;
	}
	public void setNum_registro(String num_registro) {
		this.num_registro = num_registro;
	}
	public String getResponsable() {
		return responsable;
	}
	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public String getConductor() {
		return conductor;
	}
	public void setConductor(String conductor) {
		this.conductor = conductor;
	}
	public String getAsunto() {
		return asunto;
	}
	public void setAsunto(String asunto) {
		this.asunto = asunto;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * Returns whichever was written last: the default heading, the text from setMensaje, or the
	 * filled template.
	 */
	public String getMensaje() {
		return mensaje;
	}
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}
	public String getNum_manifiesto() {
		return num_manifiesto;
	}
	public void setNum_manifiesto(String num_manifiesto) {
		this.num_manifiesto = num_manifiesto;
	}
	public String getPlaca() {
		return placa;
	}
	public void setPlaca(String placa) {
		this.placa = placa;
	}
	public String getCat_infecciosos() {
		return cat_infecciosos;
	}
	public void setCat_infecciosos(String cat_infecciosos) {
		this.cat_infecciosos = cat_infecciosos;
	}
	public String getCat_cortopunzantes() {
		return cat_cortopunzantes;
	}
	public void setCat_cortopunzantes(String cat_cortopunzantes) {
		this.cat_cortopunzantes = cat_cortopunzantes;
	}
	public String getCat_placentas() {
		return cat_placentas;
	}
	public void setCat_placentas(String cat_placentas) {
		this.cat_placentas = cat_placentas;
	}

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }
}
