package click.mobindo.shomareyar.webService.callbacks;

import click.mobindo.shomareyar.model.Slide;

import java.io.Serializable;
import java.util.List;

/**
 * The slide list stays null until assigned.
 */
public class CallbackSlide implements Serializable {
    public String message = "";
    public String status = "";
    public List<Slide> result;

}
