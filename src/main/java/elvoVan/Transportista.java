package elvoVan;

/** The carrier of a remission guide: GuiaRemisionElectronica uses it only as a type. */
public class Transportista {
}
