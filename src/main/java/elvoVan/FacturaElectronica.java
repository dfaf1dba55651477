package elvoVan;

/** The invoice of a remission guide: GuiaRemisionElectronica uses it only as a type. */
public class FacturaElectronica {
}
